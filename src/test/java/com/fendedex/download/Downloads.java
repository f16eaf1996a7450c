package com.fendedex.download;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.core.content.FileProvider;

import com.fendedex.App;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Test helpers: a fresh DownloadManager (as after a restart), and other apps on the device. */
public final class Downloads {

    public static void restart() {
        // FileProvider keeps its roots for the whole process, and each test has its own folders
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (DownloadManager.instance != null) {
            DownloadManager.instance.daoSession.getDatabase().close();
        }
        DownloadManager.instance = null;
        App.appDataMap.clear();
    }

    /** Installs an app with a launcher activity that also opens links of the given scheme. */
    public static ComponentName installApp(String packageName, String scheme) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme(scheme);
        pm.addIntentFilterForActivity(main, links);
        return main;
    }
}
