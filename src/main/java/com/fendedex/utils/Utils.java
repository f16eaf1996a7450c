/*
 * Keeps a shared static set of user-installed packages, checks package state, launches apps and
 * installs downloaded APKs. Both install methods get the APK's package name from their argument,
 * or by parsing the archive. If no name can be found, they restart the download. Otherwise they
 * report the first matching AppData and open the system installer. installDownloadedApk first
 * tries an in-process install when this app itself has FLAG_SYSTEM. getUserInstalledPackages
 * builds userPackages lazily. addPackage and removePackage keep it up to date but do nothing until
 * it exists.
 */
package com.fendedex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.happybees.demarket.client.install.IInstallerCallback;
import com.happybees.demarket.client.install.PM;
import com.fendedex.App;
import com.fendedex.bean.AppData;
import com.fendedex.download.DownloadInfo;
import com.fendedex.download.DownloadManager;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Utils {

    /**
     * Null until getUserInstalledPackages fills it, and set back to null if that load fails.
     */
    public static HashSet<String> userPackages = null;
    /**
     * True only while the set is being filled. A call that sees it set gets a fresh empty set, not
     * the partial one.
     */
    public static boolean loadingPackages = false;

    public static void addPackage(String packageName) {
        if (userPackages != null) {
            userPackages.add(packageName);
        }
    }

    /**
     * Returns true when getPackageInfo finds pkgName. A missing package throws
     * NameNotFoundException, which is logged, and the method returns false.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {

        PackageInfo info = null;
        try {
            PackageManager pm = context.getPackageManager();
            info = pm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    /**
     * Holds the class lock and then the App instance lock. Returns the shared set itself, so
     * callers see later addPackage and removePackage changes. Only packages whose flags lack
     * FLAG_SYSTEM are added.
     */
    public static synchronized HashSet<String> getUserInstalledPackages() {

        synchronized (App.getInstance()) {
            if (loadingPackages) {
                return new HashSet<>();
            }

            if (userPackages != null) {
                return userPackages;
            }

            loadingPackages = true;
            userPackages = new HashSet<>();
            try {
                PackageManager pm = App.getInstance().getPackageManager();
                List<PackageInfo> installed = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
                if (installed != null) {
                    for (PackageInfo pkg : installed) {
                        if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            userPackages.add(pkg.packageName);
                        }
                    }
                }
            } catch (Exception e) {
                // Drops the partial set so that the next call rebuilds it from scratch. This call
                // returns an empty set that is not stored.
                userPackages = null;
            }
            // Reset whether or not the listing failed, because the catch absorbs every Exception.
            loadingPackages = false;
        }

        return userPackages == null ? new HashSet<>() : userPackages;
    }

    /**
     * Returns "" when the archive can't be parsed (null info) or when any Throwable occurs. The
     * install methods treat "" as a broken download.
     */
    public static String getArchivePackageName(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);

            if (info != null) {
                return info.packageName;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Looks up the context's own package. Returns "" if the lookup fails.
     */
    public static String getOwnPackageName(Context context) {
        PackageInfo info = null;
        try {
            PackageManager pm = context.getPackageManager();
            info = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null ? info.packageName : "";
    }


    /**
     * True only when this app's own ApplicationInfo has FLAG_SYSTEM. A failed lookup gives false,
     * which makes installDownloadedApk use the user-facing installer.
     */
    public static boolean isSystemApp(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi != null && (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Does nothing when the package is not installed or has no launch intent.
     */
    public static void launchApp(Context context, String packageName) {

        PackageManager pm = context.getPackageManager();

        if (isPackageInstalled(context, packageName)) {
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            if (intent == null) {
                // 没有启动界面的应用无法打开
                return;
            }
            // NEW_TASK is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    public static void removePackage(String packageName) {
        if (userPackages != null) {
            userPackages.remove(packageName);
        }
    }

    /**
     * packageName may be empty, and the archive is then parsed for it. url, referer and appData
     * are used only when the download is restarted.
     */
    public static void installDownloadedApk(final Context context, final String apkPath, final String taskId, final String url, final String referer, String packageName, AppData appData) {
        File apkFile = new File(apkPath);
        String apkPkg = packageName;
        if (TextUtils.isEmpty(apkPkg)) {
            apkPkg = getArchivePackageName(context, apkFile.getAbsolutePath());
        }
        // The redownload and report steps run only when the file exists, is readable, and
        // App.appDataMap is non-empty. If appDataMap is empty, an unreadable package name does not
        // trigger a redownload, and installation goes ahead.
        if (apkFile.exists()) {
            if (apkFile.canRead() && App.appDataMap != null && App.appDataMap.size() > 0) {
                if (TextUtils.isEmpty(apkPkg)) {
                    Logger.log("installApk 失败,下载的包有问题,应该重新下载");
                    // Removes the task's saved record and live entry, deletes the file, waits 500
                    // ms, and restarts the download under the same taskId. apkPkg is still empty
                    // at this point.
                    DownloadManager.getInstance().removeInfo(taskId);
                    DownloadManager.getInstance().tasks.remove(taskId);
                    try {
                        apkFile.delete();
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    App.startDownloadTask(context, taskId, url, referer, apkPkg, appData);
                    return;
                } else {
                    // Reports only the first entry whose package_name equals apkPkg and whose
                    // rpt_ib is non-empty. An entry with the right name but an empty list is
                    // skipped, so a later one can still match.
                    Iterator<Map.Entry<String, AppData>> iter = App.appDataMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        final Map.Entry<String, AppData> entry = iter.next();
                        final AppData data = entry.getValue();
                        if (data != null && !TextUtils.isEmpty(data.package_name) && data.package_name.equals(apkPkg) && data.rpt_ib != null && data.rpt_ib.size() > 0) {
                            NetUtils.reportAll(App.getInstance(), data.rpt_ib);
                            Logger.log("安装开始上报:" + data.package_name);
                            break;
                        }
                    }
                }
            }
        }

        // Taken only when this app is a system app. It broadcasts state 10 for the task, then
        // hands the path to installPackage.
        if (Utils.isSystemApp(context)) {
            Intent intent = new Intent();
            intent.setAction("my_browser_download_action");
            intent.putExtra("id", taskId);
            intent.putExtra("state", 10);
            context.sendBroadcast(intent);

            try {
                PM.getInstance().installPackage(apkPath, new IInstallerCallback() {
                    @Override
                    public void finishInstall(int state) {
                        Logger.log("finishInstall :" + state);
                        // State 1 is treated as success. Any other state opens the installer
                        // screen. notifyInstalled runs in both cases.
                        if (state == 1) {
                            Logger.log("installApk ok");
                            //安装成功
                            Intent installIntent = new Intent();
                            installIntent.setAction("com.fendedex.my_browser_upload_action");
                            context.sendBroadcast(installIntent);
                        } else {
                            openInstallerActivity(context,apkPath);
                        }
                        DownloadManager.getInstance().notifyInstalled(taskId);
                    }
                });
                // Returns so the installer activity is not also opened. Any Throwable from
                // installPackage is swallowed, and control falls through to openInstallerActivity.
                return;
            } catch (Throwable tr) {
            }
        }
        //-------- 普通安装模式：提示用户安装
        openInstallerActivity(context, apkPath);
    }

    public static void openInstallerActivity(Context context, String apkPath) {
        //-------- 普通安装模式：提示用户安装

        File apkFile = new File(apkPath);
        Logger.log("installApk startActivity");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.dd.words.fileprovider", apkFile);
            // 给目标应用一个临时授权
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Follows the same steps as installDownloadedApk but works from a DownloadInfo. It re-queues a
     * broken download itself and never tries an in-process install.
     */
    public static void installFromDownload(Context context, DownloadInfo downloadInfo) {
        File apkFile = new File(downloadInfo.path);

        String apkPkg = downloadInfo.remark;
        if (TextUtils.isEmpty(apkPkg)) {
            apkPkg = getArchivePackageName(context, apkFile.getAbsolutePath());
            // Stores the parsed name in remark, so later calls on the same DownloadInfo skip
            // parsing.
            downloadInfo.remark = apkPkg;
        }
        if (apkFile.exists() && apkFile.canRead() && App.appDataMap != null && App.appDataMap.size() > 0) {
            if (TextUtils.isEmpty(apkPkg)) {
                Logger.log("installApk 失败,下载的包有问题,应该重新下载");
                DownloadManager.getInstance().removeInfo(downloadInfo.taskId);
                DownloadManager.getInstance().tasks.remove(downloadInfo.taskId);
                try {
                    apkFile.delete();
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Re-adds the same DownloadInfo as a new task after its file has been deleted.
                DownloadManager.getInstance().addTask(downloadInfo);
                // Tells listeners the task is waiting again, with progress reset to 0 of 0.
                Intent intentStart = new Intent();
                intentStart.setAction("my_browser_download_action");
                intentStart.putExtra("id", downloadInfo.taskId);
                intentStart.putExtra("state", DownloadManager.STATE_WAITING);
                intentStart.putExtra("finishedLength", 0);
                intentStart.putExtra("contentLength", 0);
                App.getInstance().sendBroadcast(intentStart);
                return;
            } else {
                Iterator<Map.Entry<String, AppData>> iter = App.appDataMap.entrySet().iterator();
                while (iter.hasNext()) {
                    final Map.Entry<String, AppData> entry = iter.next();
                    final AppData data = entry.getValue();
                    if (data != null && !TextUtils.isEmpty(data.package_name) && data.package_name.equals(apkPkg) && data.rpt_ib != null && data.rpt_ib.size() > 0) {
                        NetUtils.reportAll(App.getInstance(), data.rpt_ib);
                        Logger.log("安装开始上报:" + data.package_name);
                        break;
                    }
                }
            }
        }
        // Reached on every path except the redownload one.
        openInstallerActivity(context, downloadInfo.path);
    }

}
