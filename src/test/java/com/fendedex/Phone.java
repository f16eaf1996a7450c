package com.fendedex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import com.fendedex.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the phone does around the app: the sticky battery state, the network, the launcher, a user
 * tapping Allow on each permission prompt, and starting each activity the app asks for.
 */
public final class Phone {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The simple names of the activities reached, in order. */
    public final List<String> reached = new ArrayList<>();
    public Activity activity;
    private ActivityController<? extends Activity> controller;
    private ShadowActivity.PermissionsRequest answered;

    public Phone(boolean network) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    public void launch() {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private void start(Intent intent) {
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop();
            if (activity.isFinishing()) controller.destroy();
        }
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        activity = controller.get();
        reached.add(activity.getClass().getSimpleName());
    }

    /** Runs 50 ms of the main looper, then answers a new permission prompt and starts what was asked for. */
    public void step() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        Intent next = shadow.getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            // the system's own permission prompt, answered above
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) fail("started " + next);
        } else if (next != null) {
            start(next);
        } else if (activity.isFinishing() && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Home shows, with the user's gold. */
    public boolean atHome() {
        return activity instanceof MainActivity && ((MainActivity) activity).tv_gold_sum.getText().length() > 0;
    }

    /** Steps until done holds, for at most 60 s of the phone's time. */
    public void runUntil(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 1200) fail("not reached in 60 s; reached " + reached);
            step();
        }
    }

    /** True once the app has no activity left. */
    public boolean ended() {
        return activity.isDestroyed();
    }
}
