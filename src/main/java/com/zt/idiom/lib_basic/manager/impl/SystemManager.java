/*
 * A process-wide helper fetched from BasicApplication by key. The version queries read the app's
 * own PackageInfo. Cache size and clearing walk the internal and external cache directories
 * recursively. Activities collected with pushRemoveActivity are all finished at once by
 * popRemoveActivity, which then empties the list.
 */
package com.zt.idiom.lib_basic.manager.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.zt.idiom.BasicApplication;
import com.zt.idiom.lib_basic.manager.BasicManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Toasts, the app's version, its cache, and the screens that close together.
 */
public class SystemManager extends BasicManager {

    /**
     * Holds strong references, so each activity stays here until popRemoveActivity runs, even if
     * it has finished by other means.
     */
    private final List<Activity> removeActivities = new ArrayList<>();

    public static SystemManager get() {
        return BasicApplication.get().getManager("system_manager_key");
    }

    public void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Falls back to an empty name when the app's own package cannot be looked up.
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Falls back to 0 on the same lookup failure.
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's cache, internal and external, in MB rounded up to two decimals. */
    public float getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; size counts
        // null as 0.
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Multiplying by 100 before dividing by 1024 twice gives hundredths of a MB, ceil rounds
        // them up, and /100 turns them back into MB, e.g. 1,572,865 bytes -> 150.0001 -> 151 ->
        // 1.51; 0 bytes gives 0.
        return (float) Math.ceil(bytes * 100.0 / 1024 / 1024) / 100;
    }

    public void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        // listFiles is null for a plain file, so its length counts; a directory adds up its
        // children and contributes no length of its own.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += size(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        // Children are emptied first because File.delete fails on a non-empty directory; failed
        // deletes are ignored and the cache directories themselves remain.
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /** Keeps the activity until popRemoveActivity closes it with the others. */
    public void pushRemoveActivity(Activity activity) {
        removeActivities.add(activity);
    }

    public void popRemoveActivity() {
        // Finishes activities in push order, so an activity pushed twice gets finish twice;
        // clearing afterwards lets the next group start empty.
        for (Activity activity : removeActivities) {
            activity.finish();
        }
        removeActivities.clear();
    }
}
