/*
 * Static device-info getters used in request bodies. The telephony and Wi-Fi getters catch
 * RuntimeException, which covers a SecurityException when a permission is missing, and return ""
 * in that case. getDeviceId and getIMSI also turn a null id into "". The Build getters return the
 * platform fields unchanged.
 */
package com.zt.idiom.app.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zt.idiom.BasicApplication;

/**
 * Device identifiers for the request bodies; an id the system withholds is "".
 */
public class Utils {

    /**
     * Set by init and null until init has run.
     */
    public static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static String getDeniedXYTQID() {
        return BasicApplication.getOaid();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId() == null ? "" : tm.getDeviceId();
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId() == null ? "" : tm.getSubscriberId();
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMACAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Only exceptions become ""; whatever getMacAddress returns is passed through as it
            // is.
            return wifi.getConnectionInfo().getMacAddress();
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // This getter has no try block; only a null from Settings is mapped to "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getVersionString() {
        return Build.VERSION.RELEASE;
    }
}
