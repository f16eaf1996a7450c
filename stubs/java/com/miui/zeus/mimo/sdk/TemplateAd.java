// Stand-in for the MiMo ad SDK's TemplateAd: puts an AdPlaceholder with CLOSE in the given container.
package com.miui.zeus.mimo.sdk;

import android.view.ViewGroup;

import com.qq.e.comm.util.AdPlaceholder;

public class TemplateAd {
    private AdPlaceholder view;

    public void load(String posId, TemplateAdLoadListener listener) {
        // The posId is ignored and loading always succeeds in this stub, while the SDK can call
        // onAdLoadFailed instead.
        AdPlaceholder.MAIN.post(listener::onAdLoaded);
    }

    public void show(ViewGroup container, TemplateAdInteractionListener listener) {
        view = new AdPlaceholder(container.getContext(), AdPlaceholder.CLOSE);
        view.onShow = listener::onAdShow;
        view.onClick = listener::onAdClick;
        view.onCorner = listener::onAdDismissed;
        container.addView(view);
    }

    public void destroy() {
        if (view != null) view.remove();
    }

    public interface TemplateAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed(int errorCode, String errorMsg);
    }
}
