package com.fendedex;

import android.content.Context;
import android.text.TextUtils;

import api.util.file.FileUtils;

import com.fendedex.bean.ADConfig;
import com.fendedex.bean.AppData;
import com.fendedex.bean.MainConfig;
import com.fendedex.download.DownloadInfo;
import com.fendedex.download.DownloadManager;
import com.fendedex.utils.Utils;
import com.fendedex.utils.rxhttp.RxHttpManager;
import com.zt.idiom.BasicApplication;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * The application of both modules: BasicApplication's managers, then this app's own setup. Its
 * static members hold the state and shared calls the screens use.
 */
public class App extends BasicApplication {

    public static MainConfig mainConfig;

    private static final Random random = new Random();

    public static App getInstance() {
        return (App) mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RxHttpManager.init(this);
    }

    public static boolean hasAdConfig() {
        return mainConfig != null && mainConfig.ad != null;
    }

    /**
     * A random placement of the slot, or null when it has none.
     */
    public static ADConfig pickRandomAd(List<ADConfig> slot) {
        return slot == null || slot.isEmpty() ? null : slot.get(random.nextInt(slot.size()));
    }

    /**
     * Sends a placement's trace URL in the background; an empty one is skipped.
     */
    public static void sendAdEventByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RxHttpPlugins.getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    public static void sendAdEvent(String url) {
        sendAdEventByUrl(url);
    }

    // [downloads] app downloads

    /** The apps being downloaded, by task id, with the reports to send when each install begins. */
    public static final Map<String, AppData> appDataMap = new ConcurrentHashMap<>();

    /**
     * Downloads url (sent with referer) and hands the file to the installer; a task already
     * downloaded goes to the installer at once.
     */
    public static void startDownloadTask(Context context, String taskId, String url, String referer, String packageName, AppData appData) {
        DownloadManager manager = DownloadManager.getInstance();
        DownloadInfo info = new DownloadInfo(taskId, null, url, TextUtils.isEmpty(packageName) ? url : packageName,
                null, referer, null, packageName, appData);
        DownloadInfo done = manager.infos.get(info.taskId);
        if (done != null && done.isCompleted() && FileUtils.exists(done.path)) {
            Utils.installFromDownload(context, done);
            return;
        }
        if (appData != null) {
            appDataMap.put(info.taskId, appData);
            manager.daoSession.getAppDataDao().insertOrReplace(appData);
            info.setAppDataId(appData.id);
        }
        manager.addTask(info);
    }
}
