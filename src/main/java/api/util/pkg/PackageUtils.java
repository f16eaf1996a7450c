package api.util.pkg;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.fendedex.utils.Utils;

public class PackageUtils {

    public static boolean isInstalled(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName) && Utils.isPackageInstalled(context, packageName);
    }

    /** -1 when the package is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** False when the package has no launcher activity. */
    public static boolean launchApp(Context context, String packageName) {
        if (context.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            return false;
        }
        Utils.launchApp(context, packageName);
        return true;
    }

    public static void installApk(Context context, String filePath) {
        Utils.openInstallerActivity(context, filePath);
    }
}
