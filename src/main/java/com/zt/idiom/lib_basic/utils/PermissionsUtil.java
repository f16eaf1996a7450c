package com.zt.idiom.lib_basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: granted ones go straight to the listener, the others are asked for and
 * answered in the activity's onRequestPermissionsResult.
 */
public class PermissionsUtil {

    public interface PermissionListener {
        void onGranted(Activity activity, String[] permission);
    }

    public static void requestPermissions(Activity activity, int requestCode, PermissionListener listener, String... permissions) {
        String[] refused = screenRefusePermissions(activity, permissions);
        if (refused == null) {
            listener.onGranted(activity, permissions);
        } else {
            ActivityCompat.requestPermissions(activity, refused, requestCode);
        }
    }

    /** The permissions not granted yet; null when all are. */
    public static String[] screenRefusePermissions(Activity activity, String... permissions) {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        return refused.isEmpty() ? null : refused.toArray(new String[0]);
    }
}
