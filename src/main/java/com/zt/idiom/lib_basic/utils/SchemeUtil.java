/*
 * Static helpers that build Intents and launch screens for dialing, camera capture, gallery
 * picking and web browsing. Most overloads funnel into one of the start methods. The
 * result-returning helpers cast the Context to Activity, so callers must pass an Activity. Camera
 * results come back with request code 1 and gallery results with request code 2. The browser
 * helpers fill a BrowserConfig, and openBrowser either hands the URL to an external app or parcels
 * the config under EXTRA for SimpleBrowserActivity.
 */
package com.zt.idiom.lib_basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zt.idiom.lib_basic.component.SimpleBrowserActivity;
import com.zt.idiom.lib_basic.config.BrowserConfig;

import java.io.File;

public class SchemeUtil {
    /**
     * Key under which openBrowser stores the BrowserConfig parcel; the receiving screen must read
     * it with this same key.
     */
    public static final String EXTRA = "com.zt.idiom.lib_basic.utils.EXTRA";

    /**
     * Any app that handles the action and data may answer; if none does, startActivity throws
     * ActivityNotFoundException.
     */
    public static void start(Context mContext, String action, Uri data) {
        Intent intent = new Intent(action, data);
        mContext.startActivity(intent);
    }

    public static void start(Context mContext, Class<? extends Activity> clazz) {
        start(mContext, clazz, null);
    }

    public static void start(Context mContext, Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        // A null bundle skips putExtras, so the Intent is sent with no extras.
        if (null != bundle)
            intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void startForResult(Context mContext, Class<? extends Activity> clazz, int requestCode) {
        // Casting to Activity throws ClassCastException when a non-Activity Context is passed.
        Intent intent = new Intent(mContext, clazz);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }


    public static void startForResult(Context mContext, Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        if (null != bundle)
            intent.putExtras(bundle);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    public static void dial(Context mContext, String dest) {
        // For example, " 010-1234,5678 " becomes "01012345678" before it is put in the tel: URI;
        // ACTION_DIAL only opens the dialer and does not place the call.
        dest = resolvePhone(dest);
        start(mContext, Intent.ACTION_DIAL, Uri.parse("tel:" + dest));
    }

    //去掉电话号码中的"-"和","
    public static String resolvePhone(String phone) {
        // phone must not be null; "-" and "," have no special meaning in these regex patterns, so
        // they are removed literally.
        return phone.replaceAll("-", "").replaceAll(",", "").trim();
    }

    /**
     * 相机拍照
     */
    public static void catchPicture(Context mContext, File file) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        Uri photoURI = null;
        // From API 23 on, a content URI is built with the authority packageName + ".fileprovider";
        // that provider must be declared and must cover the file's directory, or getUriForFile
        // throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //API 23及以上使用FileProvider
            photoURI = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        } else {
            photoURI = Uri.fromFile(file);
        }

        // The camera writes the full image to this URI instead of returning it in the result
        // Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        ((Activity) mContext).startActivityForResult(intent, 1);

    }


    /**
     * 从相册选择图片
     */
    public static void catchAlbum(Context mContext) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) mContext).startActivityForResult(intent, 2);
    }

    public static void openSystemBrowser(Context context, String url) {
        BrowserConfig browserConfig = new BrowserConfig();
        browserConfig.isSystem = true;
        browserConfig.url = url;
        openBrowser(context, browserConfig);
    }

    public static void openAppBrowser(Context context, String url) {
        BrowserConfig browserConfig = new BrowserConfig();
        browserConfig.isSystem = false;
        browserConfig.url = url;
        // Only the in-app variants set progress to true; the system variant leaves it at the
        // BrowserConfig default.
        browserConfig.progress = true;
        openBrowser(context, browserConfig);
    }

    public static void openAppBrowser(Context context, String url, String title) {
        BrowserConfig browserConfig = new BrowserConfig();
        browserConfig.isSystem = false;
        browserConfig.url = url;
        browserConfig.title = title;
        browserConfig.progress = true;
        openBrowser(context, browserConfig);
    }

    public static void openBrowser(Context context, BrowserConfig browserConfig) {
        if (browserConfig.isSystem) {
            // The external path uses only the URL, so title and progress have no effect here.
            start(context, Intent.ACTION_VIEW, Uri.parse(browserConfig.url));
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA, browserConfig);
            start(context, SimpleBrowserActivity.class, bundle);
        }
    }
}
