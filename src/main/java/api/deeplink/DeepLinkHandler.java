package api.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import api.util.pkg.PackageUtils;

public class DeepLinkHandler {

    private static final DeepLinkHandler INSTANCE = new DeepLinkHandler();

    public static DeepLinkHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Opens url in an app that takes it, only in packageName when one is given; with no url it
     * launches packageName. False when nothing opened.
     */
    public boolean handle(Context context, String url, String packageName) {
        if (TextUtils.isEmpty(url)) {
            return !TextUtils.isEmpty(packageName) && PackageUtils.launchApp(context, packageName);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
