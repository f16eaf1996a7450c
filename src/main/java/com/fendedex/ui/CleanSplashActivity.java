package com.fendedex.ui;

import com.fendedex.App;

/**
 * The splash before a clean-up: one splash placement of the main config, then back to the dialog
 * that opened it for its result.
 */
public class CleanSplashActivity extends LockerSplashActivity {

    @Override
    public void loadConfig() {
        showSplashAd(App.hasAdConfig() ? App.mainConfig.ad : null);
    }
}
