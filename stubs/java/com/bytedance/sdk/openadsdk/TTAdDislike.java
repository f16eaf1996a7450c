// Stand-in for the Pangle (TT) ad SDK's TTAdDislike: the callback of an ad's dislike (close) button.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
