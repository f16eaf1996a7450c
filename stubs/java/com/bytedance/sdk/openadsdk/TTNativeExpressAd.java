// Stand-in for the Pangle (TT) ad SDK's TTNativeExpressAd: a feed or banner AdPlaceholder with CLOSE, or an interstitial one that plays over the activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.comm.util.AdPlaceholder;

public class TTNativeExpressAd {
    private final AdSlot slot;
    private final boolean interaction;
    private final AdPlaceholder view;
    private AdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, AdSlot slot, boolean interaction) {
        this.slot = slot;
        this.interaction = interaction;
        view = new AdPlaceholder(context, interaction ? null : AdPlaceholder.CLOSE);
        view.onShow = () -> listener.onAdShow(view, getInteractionType());
        view.onClick = () -> listener.onAdClicked(view, getInteractionType());
        view.onCorner = () -> {
            if (dislike != null) dislike.onSelected(0, AdPlaceholder.CLOSE, false);
            else listener.onAdDismiss();
        };
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    /** Nothing is downloaded here. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The placeholder never changes, so there is nothing to rotate. */
    public void setSlideIntervalTime(int ms) {
    }

    /** 0: neither a download nor a landing page. */
    public int getInteractionType() {
        return 0;
    }

    public void render() {
        AdPlaceholder.MAIN.post(() -> listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight));
    }

    /** Plays an interstitial over the activity; does nothing for a feed or banner ad. */
    public void showInteractionExpressAd(Activity activity) {
        if (!interaction) return;
        view.play(activity, () -> listener.onAdDismiss());
    }

    public void destroy() {
        view.remove();
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
