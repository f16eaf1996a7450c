// Stand-in for the vivo ad SDK's UnifiedVivoInterstitialAdListener.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdReady(boolean isMaterialEnough);

    void onAdClose();

    void onAdFailed(VivoAdError error);

    void onAdShow();

    void onAdClick();
}
