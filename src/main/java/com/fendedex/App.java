package com.fendedex;

import android.text.TextUtils;

import com.fendedex.bean.ADConfig;
import com.fendedex.bean.MainConfig;
import com.fendedex.dao.RecordsDao;
import com.fendedex.utils.rxhttp.RxHttpManager;
import com.zt.idiom.BasicApplication;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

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
        recordsDao = new RecordsDao(this);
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

    public static RecordsDao recordsDao;

    public static List<String> getRecommendList() {
        return Arrays.asList(getInstance().getResources().getStringArray(R.array.search_recommend));
    }

    public static String getChannel() {
        return channel_codo;
    }
}
