package com.fendedex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import api.util.file.FileUtils;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fendedex.base.ConfigModel;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.AppData;
import com.fendedex.bean.GameEvent;
import com.fendedex.bean.House;
import com.fendedex.bean.Job;
import com.fendedex.bean.LockConfig;
import com.fendedex.bean.MainConfig;
import com.fendedex.bean.WordDto;
import com.fendedex.dao.RecordsDao;
import com.fendedex.download.DownloadInfo;
import com.fendedex.download.DownloadManager;
import com.fendedex.ui.Dialog4InstallActivity;
import com.fendedex.ui.Dialog4UninstallActivity;
import com.fendedex.ui.LockerSplashActivity;
import com.fendedex.ui.OnePiexlActivity;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.ActivityTack;
import com.fendedex.utils.SPUtil;
import com.fendedex.utils.TTAdManagerHolder;
import com.fendedex.utils.Utils;
import com.fendedex.utils.rxhttp.RxHttpManager;
import com.fendedex.widget.FlowGoldView;
import com.fendedex.widget.MyBaseDialog;
import com.squareup.otto.Subscribe;
import com.zt.idiom.BasicApplication;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.manager.MethodManager;
import com.zt.idiom.lib_basic.event.TokenExpireEvent;
import com.zt.idiom.lib_basic.manager.impl.OttoManager;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;
import com.zt.idiom.lib_basic.utils.DateUtil;

import java.io.IOException;
import java.util.Arrays;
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
    public static boolean ready, newUser;
    public static long chargingTime;
    /** 1-based: home shows drawables "ph" + personIndex and "h" + houseIndex. */
    public static int personIndex = 1, houseIndex = 1;

    private static final Random random = new Random();

    public static App getInstance() {
        return (App) mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityTack.getInstance());
        registerHostReceiver();
        OttoManager.get().register(this);
        gameLevel = (int) SPUtil.get("game_level", 1);
        tips = (int) SPUtil.get("tips", 3);
        energy = (int) SPUtil.get("energy", 5);
        energyGotToday = DateUtil.isSameDay((long) SPUtil.get("sp_last_get_tile", 0L), DateUtil.currentTimeMillis());
        personIndex = (int) SPUtil.get("person_index", 1);
        houseIndex = (int) SPUtil.get("house_index", 1);
        RxHttpManager.init(this);
        recordsDao = new RecordsDao(this);
        String config = (String) SPUtil.get("config", "");
        mainConfig = TextUtils.isEmpty(config) ? null : JSON.parseObject(config, MainConfig.class);
    }

    /** A test build's channel code names TEST where a store build names its store (VIVO ...). */
    public static boolean isTestChannel() {
        return getChannel().contains("TEST");
    }

    public static void setChargingTime(long time) {
        chargingTime = time;
    }

    public static void initStatAndAdSdk() {
        TTAdManagerHolder.initAdSdk(getInstance(), "YOUR_TT_APP_ID");
    }

    public static void setMainConfig(MainConfig config) {
        mainConfig = config;
    }

    /** Keeps the config for later launches, which start with it instead of asking again. */
    public static void refreshConfig() {
        SPUtil.putString("config", JSON.toJSONString(mainConfig));
    }

    /** The sources that also serve reward videos: TT, GDT, MiMo and vivo. */
    public static boolean isRewardType(int sourceId) {
        return sourceId == 3 || sourceId == 4 || sourceId == 7 || sourceId == 8;
    }

    public static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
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

    /** Shown by Glide while an image loads, and for a missing one. */
    public static Drawable placeholderDrawable = new ColorDrawable(0xFFE0E0E0);

    /** The gate of the in-app ad loads: an ad config or a lock config is held. */
    public static boolean hasLockConfigOrAd() {
        return hasAdConfig() || lockConfig != null && lockConfig.ad != null;
    }

    /** Restores full screen, as after an ad or a dialog covered the activity. */
    public static void hideSystemUi(Activity activity) {
        if (activity != null) {
            MyBaseDialog.applyFullScreenFlags(activity.getWindow());
        }
    }

    /** Plays a reward video of the placement; it ends in the listener's onClose or onAdFailed2. */
    public static void showRewardAd(Activity activity, ADConfig config, ADUtils.ADListener listener) {
        showRewardAdInternal(activity, config, listener, true);
    }

    /** No caller shows what the flag selects, so both values play the same way. */
    public static void showRewardAdInternal(Activity activity, ADConfig config, ADUtils.ADListener listener, boolean flag) {
        ADUtils.loadRewardVideoBySource(config, activity, new ADUtils.VideoRewardVideoADListener(activity, listener));
    }

    /**
     * Shows a slot2 placement over the activity, as the launch splash does, until it is skipped or
     * its time is up.
     */
    public static void showSplashAd(Activity activity, int requestCode, FragmentManager fragmentManager) {
        if (!hasAdConfig() || activity == null) {
            return;
        }
        ADConfig config = pickRandomAd(mainConfig.ad.slot2);
        if (config == null) {
            return;
        }
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ADUtils.loadSplashBySource(config, activity, new SplashAdEnd(config, container, () -> {
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
        }) {
            @Override
            public void onClose() {
                super.onClose();
                hideSystemUi(activity);
            }
        }, container);
    }

    /**
     * A splash shown in container: a TT splash is added to it with its traces; a skip or time-over
     * closes it; close, failure, error and timeout each run end.
     */
    public static class SplashAdEnd extends ADUtils.DefaultSplashAdListener {
        private final ADConfig config;
        private final ViewGroup container;
        private final Runnable end;

        public SplashAdEnd(ADConfig config, ViewGroup container, Runnable end) {
            this.config = config;
            this.container = container;
            this.end = end;
        }

        @Override
        public void onClose() {
            end.run();
        }

        @Override
        public void onAdFailed2() {
            end.run();
        }

        @Override
        public void onError(int code, String message) {
            end.run();
        }

        @Override
        public void onTimeout() {
            end.run();
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            sendAdEventByUrl(config.traceLoad);
            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    sendAdEventByUrl(config.traceClick);
                }

                @Override
                public void onAdShow(View view, int type) {
                    ADUtils.recordAdShow(config);
                }

                @Override
                public void onAdSkip() {
                    onClose();
                }

                @Override
                public void onAdTimeOver() {
                    onClose();
                }
            });
            container.addView(ad.getSplashView());
        }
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

    public static RecordsDao recordsDao;

    public static List<String> getRecommendList() {
        return Arrays.asList(getInstance().getResources().getStringArray(R.array.search_recommend));
    }

    public static String getChannel() {
        return channel_codo;
    }

    // ---- the game: the level played, tips and energy, kept in the preferences ----

    /** The level being played, from 1. */
    public static int gameLevel;
    /** The word of the level being played, once loaded. */
    public static WordDto wordDto;
    public static int tips;
    public static int energy;
    /** Energy was taken from the energy dialog today. */
    public static boolean energyGotToday;

    public static void setTips(int count) {
        tips = count;
        SPUtil.put("tips", count);
    }

    public static void setEnergy(int count) {
        energy = count;
        SPUtil.put("energy", count);
    }

    public static void upgradeGameLevel() {
        SPUtil.put("game_level", ++gameLevel);
    }

    /** A finished level's events: each moves the person (type 1) or else the house one step up. */
    public static void addGameEvents(List<GameEvent> events) {
        for (GameEvent event : events) {
            if (event.getType() == 1) {
                personIndex++;
            } else {
                houseIndex++;
            }
        }
        SPUtil.put("person_index", personIndex);
        SPUtil.put("house_index", houseIndex);
    }

    /** Flies coins from start to end over the glow, which goes when they land, then the listener. */
    public static void playGoldAnimation(FlowGoldView flowView, View glow, int[] start, int[] end, FlowGoldView.Listener listener) {
        glow.setVisibility(View.VISIBLE);
        flowView.launchCoins(start, end, () -> {
            glow.setVisibility(View.INVISIBLE);
            listener.onFlowEnd();
        });
    }

    /** Owns the app's own requests, which last as long as the process. */
    private static final LifecycleOwner processOwner = new LifecycleOwner() {
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    };

    /** Reports the module (the place tapped) to the backend; its answer is not used. */
    public static void fetchRubbishConfig(int module) {
        new ConfigModel().getModuleConfig(processOwner, module).subscribe(answer -> {
        }, error -> {
        });
    }

    // [adscreens] the screens built around ads

    /** The feature types the clean-success buttons offer: clean, speed-up, cool-down, virus scan, power save, WiFi. */
    public static int[] adTypes = {0, 1, 11, 12, 13, 14};

    /** The lock-screen config, as LockerSplashActivity last got it. */
    public static LockConfig lockConfig;

    /**
     * Starts the screens the phone's events call for: the one-pixel window and the lock splash when
     * the screen goes off (the window is told to finish when it comes on), and the clean-up dialog
     * when an app is installed or removed (not when it is only updated).
     */
    private void registerHostReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    sendBroadcast(new Intent("finish"));
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    startScreen(OnePiexlActivity.class);
                    startScreen(LockerSplashActivity.class);
                } else if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    startScreen(Intent.ACTION_PACKAGE_ADDED.equals(action) ? Dialog4InstallActivity.class : Dialog4UninstallActivity.class);
                }
            }
        };
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(receiver, screen);
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        registerReceiver(receiver, packages);
    }

    /** A 401 (the backend no longer knows the user): says so, and logs the device in again as the splash does. */
    @Subscribe
    public void onTokenExpire(TokenExpireEvent event) {
        SystemManager.get().toast(this, event.msg);
        MethodManager.getInstance().getAppConfig(ActivityTack.getInstance().top(), null);
    }

    private void startScreen(Class<?> screen) {
        startActivity(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // ---- the finish screen: rewards claimed, and the job or house a level reaches ----

    /**
     * Claims a reward of kind 1 (level gold), 2 (new-user red packet) or 4 (level red packet) for
     * the task id; the backend pays what it gives. Kind 0 (job or house upgrade) was claimed by
     * the dialog itself through MethodManager.completeTask. No task id: nothing to claim.
     */
    public static void completeTask(int gold, Activity activity, int gameLevel, int taskId, boolean doubled, int kind) {
        if (taskId <= 0) {
            return;
        }
        TaskSuccess<String> done = new TaskSuccess<String>() {
            @Override
            public void onTaskSuccess(String answer) {
            }
        };
        if (kind == 1) {
            MethodManager.getInstance().completeGuanKaGold(activity, gameLevel, taskId, doubled, done);
        } else if (kind == 2) {
            MethodManager.getInstance().completeNewTask(activity, taskId, done);
        } else if (kind == 4) {
            MethodManager.getInstance().completeGuanKaTask(activity, gameLevel, taskId, doubled, done);
        }
    }

    /** The job that unlocks at this level, or null. */
    public static Job getJob(int level) {
        if (mainConfig != null && mainConfig.job != null) {
            for (Job job : mainConfig.job) {
                if (job.getLevel() == level) return job;
            }
        }
        return null;
    }

    /** The house that unlocks at this level, or null. */
    public static House getHouse(int level) {
        if (mainConfig != null && mainConfig.house != null) {
            for (House house : mainConfig.house) {
                if (house.getLevel() == level) return house;
            }
        }
        return null;
    }

    /** Reports the place tapped, as fetchRubbishConfig does. */
    public static void reportClick(int module) {
        fetchRubbishConfig(module);
    }
}
