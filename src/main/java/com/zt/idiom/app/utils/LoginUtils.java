/*
 * Sends a WeChat SendAuth request with the user-info scope and the package name as its state. When
 * sendReq returns false, it shows a toast asking the user to install WeChat.
 */
package com.zt.idiom.app.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zt.idiom.BasicApplication;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;

/**
 * WeChat sign-in: the answer comes back to WXEntryActivity.
 */
public class LoginUtils {

    public static void sendAuthRequest(Activity activity) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = activity.getPackageName();
        if (!BasicApplication.mWxApi.sendReq(req)) {
            SystemManager.get().toast(activity, "请先安装微信");
        }
    }
}
