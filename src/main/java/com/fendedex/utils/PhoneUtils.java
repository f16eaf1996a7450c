package com.fendedex.utils;

import android.content.Context;

import com.zt.idiom.app.manager.UserInfoManager;

public class PhoneUtils {

    /** The signed-in user's id, "0" before the device login. */
    public static String getUserId(Context context) {
        return String.valueOf(UserInfoManager.getInstance().getUserId());
    }
}
