// Stand-in for the vivo ad SDK's SplashAdListener.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onNoAD(AdError error);

    void onADPresent();

    void onADDismissed();

    void onADClicked();
}
