// Stand-in for the GDT ad SDK's UnifiedBannerView: a frame that holds an AdPlaceholder with CLOSE once loaded.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdPlaceholder;

import java.util.Collections;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private AdPlaceholder ad;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** The placeholder never changes, so there is nothing to refresh. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        AdPlaceholder.MAIN.post(() -> {
            if (destroyed) return;
            listener.onADReceive();
            ad = new AdPlaceholder(getContext(), AdPlaceholder.CLOSE);
            ad.onShow = listener::onADExposure;
            ad.onClick = listener::onADClicked;
            ad.onCorner = listener::onADClosed;
            addView(ad);
        });
    }

    /** The placeholder has no extras such as a click URL. */
    public Map<String, Object> getExt() {
        return Collections.emptyMap();
    }

    /** Nothing is downloaded here, so nothing asks to confirm. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        destroyed = true;
        if (ad != null) ad.remove();
    }
}
