// Stand-in for the bx ad SDK's JsBridgeBean: what the campaign page asks of the app.
package com.bx.adsdk.bean;

public class JsBridgeBean {
    public String adType;
    public String requestId;
}
