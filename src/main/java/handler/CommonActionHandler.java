package handler;

import api.deeplink.DeepLinkHandler;
import api.download.DownloadInfo2;
import api.download.DownloadListener2;
import api.download.DownloadManager2;
import api.download.MarketInstallReceiver;
import api.event.AdEventListener;
import api.model.ad.AdInfo;
import api.util.ContextProvider;
import api.util.FileNameUtils;
import api.util.Logger2;
import api.util.StorageUtils;
import api.util.TaskExecutors;
import api.util.ThreadPools;
import api.util.file.FileUtils;
import api.util.pkg.PackageUtils;
import api.util.track.AdTrackEvent;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.miui.zeus.mimo.sdk.view.WebViewActivity;

// 点击事件
public class CommonActionHandler<T extends AdInfo> {

    /**
     * Handles clicks one ad at a time. The latest clicked ad is kept in adInfo, and both receivers
     * and DownloadCallback report against it.
     */
    public static final String TAG = "CommonActionHandler";
    // 本功能最低适配版本
    public static final int MIN_MARKET_VERSION = 1914670;
    public static final String BROWSER_TYPE = "browser";
    public Context context;
    public T adInfo;
    public MarketInstallReceiver marketReceiver;
    public String packageName;
    public AdEventListener<T> eventListener;
    public RemoteInstallProxy remoteProxy;
    /**
     * Built with a null delegate, so these callbacks only send tracking events.
     */
    public DownloadListener2 listener = new DownloadCallback(null);
    public DownloadInfo2 downloadInfo;
    public InstallReceiver installReceiver;

    public CommonActionHandler(Context context, AdEventListener<T> eventListener) {
        // Receivers are registered on the application context, so they outlive any Activity and
        // must be removed through destroy or a matching install.
        this.context = context.getApplicationContext();
        this.eventListener = eventListener;
        remoteProxy = new RemoteInstallProxy(ContextProvider.getContext());
    }

    public void onAdClick(T adInfo) {
        // Runs off the caller's thread because tryDeepLink can block in RemoteInstallProxy for up
        // to its 1000 ms timeout.
        ThreadPools.WORKER.execute(new Runnable() {
            @Override
            public void run() {
                handleClick(adInfo);
            }
        });
    }

    private void handleClick(T adInfo) {
        if (adInfo == null) {
            Logger2.error(TAG, "no handle click, adInfo is null");
            return;
        }

        // Overwritten on every click, so events from an earlier download or install are reported
        // with the newest ad.
        this.adInfo = adInfo;
        // 是否是跳转浏览器
        boolean isUseBrowser = TextUtils.equals(BROWSER_TYPE, adInfo.getOpenType());

        if (adInfo.isAppDownloadAd()) {
            //匹配包名
            if (PackageUtils.isInstalled(context, adInfo.getPackageName())) {
                // When no deeplink route succeeds, it falls back to launching by package name,
                // which reports its own start, success or fail events.
                if (!tryDeepLink(adInfo)) {
                    reportLaunchResult(adInfo);
                    return;
                }
                // A successful route with no deeplink is counted as a package-name launch.
                if (TextUtils.isEmpty(adInfo.getDeeplink())) {
                    eventListener.onAdEvent(AdTrackEvent.APP_LAUNCH_SUCCESS_PACKAGENAME, adInfo);
                } else {
                    eventListener.onAdEvent(AdTrackEvent.APP_LAUNCH_SUCCESS_DEEPLINK, adInfo);
                }
                return;
            }

            String url;
            if (!TextUtils.isEmpty(adInfo.getDownloadUrl())) {
                // 如果是下载
                url = adInfo.getDownloadUrl();
            } else {
                // 跳转落地页
                url = adInfo.getLandingPageUrl();
            }

            // Registered before any download path, so the install is seen whether it comes from
            // the market, a direct download or a landing page.
            registerPackageReceiver();
            // Neither a download URL nor a landing page URL is set, or the download URL is no
            // market link, so DownloadManager2 downloads straight from the ad.
            if (TextUtils.isEmpty(url) || !TextUtils.isEmpty(adInfo.getDownloadUrl()) && !isMarketUrl(url)) {
                startDownload(adInfo);
                return;
            }

            registerMarketReceiver(adInfo.getPackageName());
            // Returns false for non-market URLs, an old or absent market, or a failed start, and
            // then falls through to the landing page.
            if (startMarketDownload(url)) {
                return;
            }
        } else {
            // Deeplinks are tried only when one is present. A failed one falls through to the
            // landing page.
            if (!TextUtils.isEmpty(adInfo.getDeeplink())) {
                if (tryDeepLink(adInfo)) {
                    eventListener.onAdEvent(AdTrackEvent.APP_LAUNCH_SUCCESS_DEEPLINK, adInfo);
                    return;
                }
            }
        }
        openLandingPage(adInfo, isUseBrowser);
    }

    private void startDownload(final T adInfo) {
        // A running download is never started twice.
        if (downloadInfo != null && downloadInfo.downloading) {
            return;
        }
        // 安装包已存在时不再重新下载
        if (downloadInfo != null && downloadInfo.status == DownloadManager.STATUS_SUCCESSFUL) {
            if (FileUtils.exists(downloadInfo.filePath)) {
                downloadInfo.install();
                return;
            }
        }
        downloadInfo = DownloadManager2.getInstance().startDownload(context, adInfo, listener);
    }

    private void openLandingPage(final T adInfo, boolean isUseBrowser) {
        String url = adInfo.getLandingPageUrl();
        // An empty landing page URL does nothing and sends no event.
        if (!TextUtils.isEmpty(url)) {
            eventListener.onAdEvent(AdTrackEvent.APP_H5_LAUNCH_START, adInfo);
            // Only http and https URLs open in the in-app web view.
            if (URLUtil.isNetworkUrl(url) && !isUseBrowser) {
                startWebActivity(context, url, adInfo);
            } else {
                // 非网页链接或指定浏览器时交给外部打开
                openDeepLink(adInfo.getLandingPageUrl(), null);
            }
        }
    }

    // 使用webview展示
    private void startWebActivity(Context context, String url, T adInfo) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            // Required because this context is the application context, not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("config", "mimosdk_adfeedback");
            if (adInfo != null) {
                bundle.putString("passBack", adInfo.getPassBack());
            }
            intent.putExtras(bundle);
            Logger2.info(TAG, "startWebActivity");
            context.startActivity(intent);
        } catch (Exception e) {
            Logger2.error(TAG, "showWebActivity", e);
        }
    }

    private boolean startMarketDownload(String url) {
        // Returns true only after the market activity was started.
        if (!TextUtils.isEmpty(url) && isMarketUrl(url)) {
            if (isMarketInstalled(context)) {
                try {
                    Intent startDownload = new Intent();
                    startDownload.setData(Uri.parse(url));
                    // The intent is pinned to the market package, so no other app can take the
                    // market URL.
                    startDownload.setPackage("com.xiaomi.market");
                    startDownload.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startDownload.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startDownload.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    context.getApplicationContext().startActivity(startDownload);
                    return true;
                } catch (Exception e) {
                    Logger2.error(TAG, "startDownloadByMiMarket", e);
                }
            }
        }
        return false;
    }

    public boolean isMarketInstalled(Context appContext) {
        int version = PackageUtils.getVersionCode(appContext, "com.xiaomi.market");
        // The market counts as usable only when its version code is at or above
        // MIN_MARKET_VERSION.
        return version >= MIN_MARKET_VERSION;
    }

    private boolean isMarketUrl(String marketUrl) {
        return marketUrl.startsWith("market") || marketUrl.startsWith("mimarket");
    }

    /**
     * The remote service is tried first and the local deeplink handler second. Any Throwable
     * counts as failure.
     */
    private boolean tryDeepLink(AdInfo adInfo) {
        boolean deeplinkSuc = false;
        try {
            String deepLink = adInfo.getDeeplink();
            if (remoteProxy.handleDeeplink(adInfo.getEventId(), adInfo.getPackageName(), deepLink)) {
                deeplinkSuc = true;
            } else {
                deeplinkSuc = openDeepLink(adInfo.getDeeplink(), adInfo.getPackageName());
            }
        } catch (Throwable e) {
            Logger2.error(TAG, "handleDeepLink e:", e);
        }
        return deeplinkSuc;
    }

    /**
     * Landing pages pass null for packageName.
     */
    private boolean openDeepLink(String url, String packageName) {
        Logger2.debug(TAG, "handleOpenClick url: ", url);
        return DeepLinkHandler.getInstance().handle(context, url, packageName);
    }

    private void reportLaunchResult(T adInfo) {
        eventListener.onAdEvent(AdTrackEvent.APP_LAUNCH_START_PACKAGENAME, adInfo);
        // A null package name is reported as a failed launch without trying to launch.
        if (adInfo.getPackageName() != null && PackageUtils.launchApp(context, adInfo.getPackageName())) {
            eventListener.onAdEvent(AdTrackEvent.APP_LAUNCH_SUCCESS_PACKAGENAME, adInfo);
        } else {
            eventListener.onAdEvent(AdTrackEvent.APP_LAUNCH_FAIL_PACKAGENAME, adInfo);
        }
    }

    private void registerMarketReceiver(String packageName) {
        // Registered once per handler. The package name from the first registration stays in the
        // receiver for later clicks.
        if (listener != null && marketReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.xiaomi.market.DOWNLOAD_INSTALL_RESULT");
            marketReceiver = new MarketInstallReceiver(packageName);
            marketReceiver.setDownloadListener(listener);
            context.registerReceiver(marketReceiver, intentFilter);
        }
    }

    private void registerPackageReceiver() {
        // Registered once per handler. It is removed on the first matching install or in destroy.
        if (installReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            intentFilter.addDataScheme("package");
            installReceiver = new InstallReceiver();
            context.registerReceiver(installReceiver, intentFilter);
        }
    }

    public void unregisterMarketReceiver() {
        try {
            if (marketReceiver != null) {
                marketReceiver.release();
                // The field is cleared only after unregistering succeeds.
                context.unregisterReceiver(marketReceiver);
                marketReceiver = null;
            }
        } catch (Exception e) {
            Logger2.error(TAG, "unRegisterMarketReceiver", e);
        }
    }

    private void deleteApkFile() {
        TaskExecutors.IO.execute(new Runnable() {
            @Override
            public void run() {
                // Reads adInfo when the task runs, not when it is queued. The path is the download
                // dir, then "/", the converted id and ".apk".
                FileUtils.delete(StorageUtils.getDownloadDir(context) + "/" + FileNameUtils.toFileName(adInfo.getId()) + ".apk");
            }
        });
    }

    /**
     * Call this when the handler is no longer used, to remove both receivers from the application
     * context.
     */
    public void destroy() {
        try {
            if (marketReceiver != null) {
                marketReceiver.release();
                context.unregisterReceiver(marketReceiver);
                marketReceiver = null;
            }
            if (installReceiver != null) {
                context.unregisterReceiver(installReceiver);
                installReceiver = null;
            }
        } catch (Exception e) {
            Logger2.error(TAG, "destroy");
        }
    }

    /**
     * Only the current ad's package counts. The first match unregisters both receivers, so later
     * installs go unreported.
     */
    public class InstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case Intent.ACTION_PACKAGE_REPLACED:
                    case Intent.ACTION_PACKAGE_ADDED:
                        if (intent.getData() != null) {
                            // For data "package:com.example.app", this gives "com.example.app".
                            String packageName = intent.getData().getSchemeSpecificPart();
                            // 只处理当前广告对应的包名
                            if (TextUtils.equals(adInfo.getPackageName(), packageName)) {
                                Logger2.debug(TAG, "onAppInstallFinished");
                                eventListener.onAdEvent(AdTrackEvent.APP_INSTALL_SUCCESS, adInfo);
                                unregisterMarketReceiver();
                                try {
                                    // Throws IllegalArgumentException if the receiver is already
                                    // unregistered. That case is logged, not rethrown.
                                    CommonActionHandler.this.context.unregisterReceiver(installReceiver);
                                    installReceiver = null;
                                } catch (IllegalArgumentException e) {
                                    Logger2.error(TAG, "Failed to unregister receiver", e);
                                }

                                if (adInfo.isLaunchAfterInstall()) {
                                    if (tryDeepLink(adInfo)) {
                                        if (TextUtils.isEmpty(adInfo.getDeeplink())) {
                                            eventListener.onAdEvent(AdTrackEvent.APP_LAUNCH_SUCCESS_PACKAGENAME, adInfo);
                                        } else {
                                            eventListener.onAdEvent(AdTrackEvent.APP_LAUNCH_SUCCESS_DEEPLINK, adInfo);
                                        }
                                    } else {
                                        eventListener.onAdEvent(AdTrackEvent.APP_LAUNCH_FAIL_DEEPLINK, adInfo);
                                    }
                                }
                                // The APK is deleted after a matching install whether or not a
                                // launch was tried.
                                deleteApkFile();
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Sends the tracking event first, then forwards to delegate when one is set.
     */
    public class DownloadCallback implements DownloadListener2 {
        public DownloadListener2 delegate;

        public DownloadCallback(DownloadListener2 delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onDownloadStarted(DownloadInfo2 downloadInfo) {
            Logger2.debug(TAG, "onDownloadStarted");
            eventListener.onAdEvent(AdTrackEvent.APP_START_DOWNLOAD, adInfo);
            if (delegate != null) {
                delegate.onDownloadStarted(downloadInfo);
            }
        }

        @Override
        public void onDownloadProgressUpdated(DownloadInfo2 downloadInfo, int progress) {
            Logger2.debug(TAG, "onDownloadProgressUpdated progress=", progress);
            if (delegate != null) {
                delegate.onDownloadProgressUpdated(downloadInfo, progress);
            }
        }

        @Override
        public void onDownloadPaused(DownloadInfo2 downloadInfo) {
            Logger2.debug(TAG, "onDownloadPaused");
            if (delegate != null) {
                delegate.onDownloadPaused(downloadInfo);
            }

        }

        @Override
        public void onDownloadFailed(DownloadInfo2 downloadInfo, int errorCode) {
            Logger2.debug(TAG, "onDownloadFailed code=", errorCode);
            eventListener.onAdEvent(AdTrackEvent.APP_DOWNLOAD_FAIL, adInfo);
            if (delegate != null) {
                delegate.onDownloadFailed(downloadInfo, errorCode);
            }
        }

        @Override
        public void onDownloadFinished(DownloadInfo2 downloadInfo, String filePath) {
            Logger2.debug(TAG, "onDownloadFinished filePath=", filePath);
            eventListener.onAdEvent(AdTrackEvent.APP_DOWNLOAD_SUCCESS, adInfo);
            if (delegate != null) {
                delegate.onDownloadFinished(downloadInfo, filePath);
            }
            // Installing starts only if the file exists. APP_INSTALL_START may be sent again from
            // onInstallStart.
            if (FileUtils.exists(filePath)) {
                eventListener.onAdEvent(AdTrackEvent.APP_INSTALL_START, adInfo);
                PackageUtils.installApk(context, filePath);
            }

        }

        @Override
        public void onCancelDownload() {
            Logger2.debug(TAG, "onCancelDownload");
            eventListener.onAdEvent(AdTrackEvent.APP_DOWNLOAD_CANCEL, adInfo);
        }

        @Override
        public void onInstallStart() {
            Logger2.debug(TAG, "onInstallStart");
            eventListener.onAdEvent(AdTrackEvent.APP_INSTALL_START, adInfo);
        }

        @Override
        public void onInstallFailed(int code) {
            Logger2.error(TAG, "onInstallFailed code=" + code);
            eventListener.onAdEvent(AdTrackEvent.APP_INSTALL_FAIL, adInfo);
        }

        /**
         * Install success is reported by InstallReceiver, not here.
         */
        @Override
        public void onInstallSuccess() {
            Logger2.debug(TAG, "onInstallSuccess");
        }
    }
}
