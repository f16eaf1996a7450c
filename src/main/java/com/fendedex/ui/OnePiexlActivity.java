/*
 * Shows an activity whose window is shrunk to one pixel at the top-left corner. It closes itself
 * whenever the screen is on, checked in onCreate and again in each onResume. It also closes when a
 * broadcast with action "finish" arrives.
 */
package com.fendedex.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class OnePiexlActivity extends Activity {
    public BroadcastReceiver screenReceiver;
    public PowerManager powerManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);  // 取消启动动画.
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        // 1x1 window in the top-left corner
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Registered for the bare action "finish"; any such broadcast closes the activity.
        registerReceiver(screenReceiver, new IntentFilter("finish"));
        finishIfScreenOn();
    }

    /**
     * 屏幕亮着时关闭页面.
     */
    public final void finishIfScreenOn() {
        try {
            if (powerManager.isScreenOn()) {
                finish();
            }
        } catch (Exception er) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver registered in onCreate must be unregistered here, or Android reports it as
        // leaked by the destroyed activity.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        finishIfScreenOn();
    }
}
