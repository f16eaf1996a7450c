// Stand-in for the bx ad SDK's CampaignCallback: the campaign page's requests to the app, each ignored unless overridden.
package com.bx.adsdk;

public class CampaignCallback {
    public void showBanner(String data) {
    }

    public void hideBanner(String data) {
    }

    public void openPage(String url, String bizParam) {
    }

    public void showAd(String data) {
    }
}
