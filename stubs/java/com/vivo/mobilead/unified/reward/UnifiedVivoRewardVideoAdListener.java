// Stand-in for the vivo ad SDK's UnifiedVivoRewardVideoAdListener.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onRewardVerify();

    void onAdClose();

    void onAdFailed(VivoAdError error);

    void onAdShow();

    void onAdClick();
}
