/*
 * Application subclass that sets up process-wide state: a static self instance, a device
 * identifier filled by a callback, a WeChat API handle and a string-keyed registry of managers.
 * onCreate always stores the instance and starts the identifier helper. WeChat registration, the
 * refresh receiver, lifecycle callbacks and the manager registry are set up only in the main
 * process, so getManager returns null in other processes.
 */
package com.zt.idiom;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zt.idiom.app.utils.MiitHelper;
import com.zt.idiom.app.utils.Utils;
import com.zt.idiom.lib_basic.manager.BasicManager;
import com.zt.idiom.lib_basic.manager.impl.GlideManager;
import com.zt.idiom.lib_basic.manager.impl.OttoManager;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;
import com.zt.idiom.lib_basic.manager.impl.TasksManager;
import com.zt.idiom.lib_basic.utils.LifecycleHandler;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BasicApplication extends Application {

    /**
     * Set in onCreate; get returns null before that.
     */
    public static BasicApplication mInstance;
    /**
     * Written only by the MiitHelper callback, so getOaid returns null until that callback has
     * fired.
     */
    public static String oaid;
    public static IWXAPI mWxApi;
    public static String channel_codo = "WORD_1_VIVO_8";
    public static BasicApplication get() {
        return mInstance;
    }
    public static String getOaid(){//设备标识
        return oaid;
    }
    public static final HashMap<String, BasicManager> APP_MANAGERS = new HashMap<>();
    /**
     * onCreate runs before the manager is stored; reusing a code replaces the earlier entry in the
     * map, but that manager's onCreate has already run.
     */
    public <Manager extends BasicManager> void registerManager(String code, Manager manager) {
        manager.onCreate(this);
        APP_MANAGERS.put(code, manager);
    }
    @SuppressWarnings("unchecked")
    public <Manager extends BasicManager> Manager getManager(String code) {
        // Unknown codes give null. The cast is unchecked, so asking for the wrong Manager type
        // fails with a ClassCastException where the result is used.
        return APP_MANAGERS.containsKey(code) ? (Manager) APP_MANAGERS.get(code) : null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Utils.init(this);
        // The helper is not kept in a field or used again here; its only effect shown is the
        // callback that stores the identifier.
        MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(@NonNull @NotNull String ids) {
                oaid = ids;
            }
        });
        // Skipped in secondary processes, so one registration and one receiver exist per app.
        if (isAppMainProcess()) {
            // 将该app注册到微信
            mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            mWxApi.registerApp("YOUR_WX_APP_ID");
            // WeChat's refresh broadcast triggers a fresh registerApp call on the same static
            // handle.
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    mWxApi.registerApp("YOUR_WX_APP_ID");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

            registerActivityLifecycleCallbacks(new LifecycleHandler());

            // These string keys are the codes callers must pass to getManager.
            registerManager("glide_manager_key", new GlideManager());
            registerManager("otto_manager_key", new OttoManager());
            registerManager("system_manager_key", new SystemManager());
            registerManager("tasks_manager_key", new TasksManager());

        }
    }


    /**
     * @return 判断是否为主进程，可以作为Application初始化操作保证在主进程中
     */
    public boolean isAppMainProcess() {
        // Returns false only when a process name is found and differs from the package name,
        // ignoring case, as with a name made of the package name plus a ":" suffix. An unknown
        // name or an exception counts as the main process.
        try {
            String process = getProcessName(this);// String 查看进程名
            if (!TextUtils.isEmpty(process)) {
                return getPackageName().equalsIgnoreCase(process);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }
    /**
     * Looks up this pid among running processes; returns null when the list is unavailable, no
     * entry matches, or the matching entry has no name.
     */
    private String getProcessName(Context context) {

        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = mActivityManager
                .getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                if (processInfo.processName != null) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }
}
