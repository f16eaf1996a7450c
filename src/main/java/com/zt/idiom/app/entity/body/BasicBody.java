/*
 * Fills its public fields with the current user id from UserInfoManager and with device and app
 * identifiers when it is constructed. BasicIdBody, GuaJiBody, GuanKaBody, TaskBody, WithdrawBody
 * and WithdrawRecordBody all extend it, so each of them starts out carrying these values.
 */
package com.zt.idiom.app.entity.body;

import android.content.Context;

import com.zt.idiom.BasicApplication;
import com.zt.idiom.app.manager.UserInfoManager;
import com.zt.idiom.app.utils.Utils;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;

public class BasicBody{
    public long user_id;
    public String oaid;
    public String channel_codo;
    public String app_id;
    /**
     * The constructor leaves this at 0. Callers such as MethodManager set it before they hand the
     * body on.
     */
    public int module_id;

    public String wx_codo;
    public String imei;
    public String mac;
    public String android_id;
    public String brand;
    public String model;
    public String imsi;
    public String os_ver;
    public String app_ver;

    public BasicBody(Context context) {
        // All the assignments share one try block. If any lookup throws, every field after it
        // keeps its default (null or 0), the trace is printed, and the object is still built.
        try {
            this.app_id = "1";
            this.user_id = UserInfoManager.getInstance().getUserId();
            this.oaid = Utils.getDeniedXYTQID();
            this.imei = Utils.getDeviceId(context);
            this.mac = Utils.getMACAddress(context);
            this.android_id = Utils.getAndroidId(context);
            this.brand = Utils.getDeviceBrand();
            this.model = Utils.getDeviceModel();
            this.imsi = Utils.getIMSI(context);
            this.os_ver = Utils.getVersionString();
            this.channel_codo = BasicApplication.channel_codo;
            this.app_ver = SystemManager.get().getVersionName(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
