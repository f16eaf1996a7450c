// Stand-in for NewbieGuide (com.app.hubert.guide, not served): one page of a guide, its layout and highlighted views.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class GuidePage {
    private final Map<View, HighlightOptions> highlights = new LinkedHashMap<>();
    private int layoutResId;
    private OnLayoutInflatedListener onLayoutInflatedListener;
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlights.put(view, options);
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    /** Whether a tap outside the highlights moves on to the next page. */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public Map<View, HighlightOptions> getHighlights() {
        return highlights;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }
}
