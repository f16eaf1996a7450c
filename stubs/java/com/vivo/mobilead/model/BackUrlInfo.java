// Stand-in for the vivo ad SDK's BackUrlInfo: where a landing page's back button would lead.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    final String backUrl, btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }
}
