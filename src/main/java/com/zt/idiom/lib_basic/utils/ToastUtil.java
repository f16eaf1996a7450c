/*
 * Shows short text toasts that use a custom padded TextView with a toast background. It also
 * offers a check of whether notifications are enabled. Every show variant goes through the
 * five-argument show, which drops empty messages. showSystemToast uses reflection on Toast's
 * hidden notification service and installs a proxy once. The real service is cached in the static
 * iNotificationManagerObj, and the proxy rewrites the package argument of the enqueue calls before
 * it forwards them to that service.
 */
package com.zt.idiom.lib_basic.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.zt.idiom.library.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ToastUtil {
    /**
     * Holds the real notification service after the first hook attempt; a non-null value makes
     * later calls skip creating the proxy.
     */
    public static Object iNotificationManagerObj;

    public static View getCustomToast(Context context, String msg) {
        TextView showTips = new TextView(context);

        // Padding is given in dp and converted to pixels: 15 left and right, 10 top and bottom.
        showTips.setPadding(
                DensityUtil.dp2px(15), DensityUtil.dp2px(10),
                DensityUtil.dp2px(15), DensityUtil.dp2px(10)
        );
        showTips.setBackgroundResource(R.drawable.background_toast);
        showTips.setText(msg);
        showTips.setTextColor(Color.WHITE);
        showTips.setTextSize(13);
        return showTips;
    }

    /**
     * 获取系统通知栏状态
     * @param context
     * @return 是否开启了通知栏
     */
    public static boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }


    /**
     * 显示提醒数据 gravity Gravity.BOTTOM
     */
    public static void show(Context context, String msg) {
        // Short duration at the bottom, with a 400-pixel y offset from the bottom edge.
        show(context, msg, Toast.LENGTH_SHORT, Gravity.BOTTOM, 400);
    }

    /**
     * 显示提醒数据
     */
    public static void show(Context context, String msg, int showLong, int gravity, int offY) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(msg))
            return;
        // The text is null because the custom view set next supplies the visible message.
        Toast toast = Toast.makeText(context, null, showLong);
        toast.setGravity(gravity, 0, offY);
        toast.setView(getCustomToast(context, msg));
        toast.show();
    }
    /**
     * 显示提醒数据
     */
    public static void showCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER, 0);
    }
    /**
     * 业务代码调用Toast的时候使用
     */
    public static void showCenterForBusiness(final Context theContext, final String thMessage) {
        if(theContext!=null) {
            // For an Activity, the toast is posted to the UI thread, so background threads can
            // call this; other Context types show it on the calling thread.
            if(theContext instanceof Activity) {
                ((Activity) theContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(theContext, thMessage, Toast.LENGTH_SHORT, Gravity.CENTER, 0);
                    }
                });
            }else {
                ToastUtil.show(theContext, thMessage, Toast.LENGTH_SHORT, Gravity.CENTER, 0);
            }
        }
    }

    //Hook
    @SuppressLint("SoonBlockedPrivateApi")
    public static void showSystemToast(Toast toast) {
        // This reflects on hidden members. Any failure is only logged, and the toast is then shown
        // without the hook.
        try {
            // getService is static, so it is invoked with a null receiver.
            Method getServiceMethod = Toast.class.getDeclaredMethod("getService"); //通过Toast的getService方法取得通知服务
            getServiceMethod.setAccessible(true);
            if(iNotificationManagerObj==null) {
                iNotificationManagerObj = getServiceMethod.invoke(null);
                Class iNotificationManagerCls = Class.forName("android.app.INotificationManager");
                Object iNotificationManagerProxy = Proxy.newProxyInstance(
                        toast.getClass().getClassLoader(),
                        new Class[]{iNotificationManagerCls},
                        new InvocationHandler() {
                            //代理INotificationManager的所有调用，转发给原服务对象
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                // Only enqueueToast and enqueueToastEx calls have their first
                                // argument, the package name, replaced with "android"; all other
                                // methods pass through unchanged.
                                if ("enqueueToast".equals(method.getName()) || "enqueueToastEx".equals(method.getName()) ) {  //把调用方包名替换为android
                                    args[0] = "android";
                                }
                                // Method.invoke wraps any exception the real service throws in
                                // InvocationTargetException.
                                return method.invoke(iNotificationManagerObj, args);
                            }
                        }
                );
                //用代理替换Toast的静态字段sService
                Field sServiceFiled = Toast.class.getDeclaredField("sService");
                sServiceFiled.setAccessible(true);
                // sService is static, so this replaces the service for every Toast in the process,
                // not just this one.
                sServiceFiled.set(null, iNotificationManagerProxy);
            }
            toast.show();
        } catch (Exception e) {
             e.printStackTrace();
             // The toast is still shown normally when reflection fails.
             toast.show();
        }
    }
}
