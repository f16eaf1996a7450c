// Stand-in for the MiMo ad SDK's BannerAd: puts an AdPlaceholder with CLOSE in the given container.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdPlaceholder;

public class BannerAd {
    private AdPlaceholder view;

    public void loadAd(String posId, BannerLoadListener listener) {
        // The posId is ignored and loading always succeeds in this stub, while the SDK requests an
        // ad for that position and can call onAdLoadFailed instead.
        AdPlaceholder.MAIN.post(listener::onBannerAdLoadSuccess);
    }

    public void showAd(Activity activity, ViewGroup container, BannerInteractionListener listener) {
        AdPlaceholder.MAIN.post(() -> {
            view = new AdPlaceholder(activity, AdPlaceholder.CLOSE);
            view.onShow = listener::onAdShow;
            view.onClick = listener::onAdClick;
            view.onCorner = listener::onAdDismiss;
            container.addView(view);
            listener.onRenderSuccess();
        });
    }

    public void destroy() {
        if (view != null) view.remove();
    }

    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface BannerInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int errorCode, String msg);
    }
}
