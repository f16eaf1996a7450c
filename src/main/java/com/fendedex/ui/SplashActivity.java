/*
 * Runs the app's launch screen. It checks the network, may show a privacy dialog, requests runtime
 * permissions and obtains the main configuration, either cached or loaded through ConfigPresenter.
 * It then picks a splash placement at random and shows it as a plain image or through one of
 * several ad SDKs. Control passes from onCreate to requestPermissions (or onAgree), then
 * onPermissionsReady, then onConfigLoaded or a direct post, then showSplashAd and a per-source
 * loader whose callbacks end in goToMain. The navigated flag lets only the first such call start
 * MainActivity. Static flags (pendingShowSplash, loggedIn) and App's static config link the steps.
 */
package com.fendedex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.SplashManager;
import com.fendedex.base.ConfigPresenter;
import com.fendedex.base.GetConfigView;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.MainConfig;
import com.fendedex.bean.NewsItem;
import com.fendedex.utils.AppUtil;
import com.fendedex.utils.Logger;
import com.fendedex.utils.NetworkUtils;
import com.fendedex.utils.SPUtil;
import com.fendedex.utils.TTAdManagerHolder;
import com.fendedex.utils.WeakHandler;
import com.zt.idiom.app.callback.TaskStatusCallBack;
import com.zt.idiom.app.entity.original.UserInfo;
import com.zt.idiom.app.manager.MethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for clicks, the privacy dialog, WeakHandler messages and the SplashAD
 * created in fetchGdtSplash, so those components call back into the methods below.
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener, GetConfigView, WeakHandler.IHandler, SplashADListener, SplashManager.PrivacyDialogListener {
    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Skip button; it becomes visible only once the image splash has loaded, then shows the
     * countdown.
     */
    @BindView(R.id.splash_bn)
    public TextView splash_bn;
    /**
     * Minimum time in ms, counted from startTime, that a delayed navigation waits; see
     * computeRemainingDelay.
     */
    public static int minShowTime = 1000;
    /**
     * Set when the image splash or the SplashAD fetch starts; stays 0 otherwise, which makes
     * computeRemainingDelay return 1 ms.
     */
    public long startTime;
    public CountDownTimer skipTimer;
    public NewsItem newsItem;
    public TTAdNative ttAdNative;

    public ADConfig adConfig;
    /**
     * Set by cancelCountDown so that a CountDownTimer still reaching onFinish does not navigate.
     */
    public boolean countDownCancelled;
    public TTSplashAd ttSplashAd;
    /**
     * Static, so it outlives one instance; true means the splash must wait for onConfigLoaded
     * before it is shown.
     */
    public static boolean pendingShowSplash;
    public boolean shouldDelayJump;
    public SplashAD gdtSplashAd;
    /**
     * Volatile so a write from the getAppConfig callback is seen by whichever thread reads it in
     * the navigation logs.
     */
    public static volatile boolean loggedIn;
    @BindView(R.id.splash_container)
    public ViewGroup mSplashContainer;
    public final WeakHandler handler = new WeakHandler(this);
    @BindView(R.id.splash_holder)
    public ImageView splash_holder;
    /**
     * Set by any ad click; onResume then continues to MainActivity when the activity resumes.
     */
    public boolean adClicked = false;
    /**
     * When true, fetchGdtSplash only fetches the SplashAD and does not display it.
     */
    public boolean fetchOnly = false;

    /**
     * Set by the first goToMain call or image tap so that a second ad callback (dismiss, skip,
     * timeout, timer end) or tap cannot start MainActivity again.
     */
    public boolean navigated;

    /**
     * Resets login state, records the charging time if the device is plugged in, binds views, then
     * either leaves when offline or moves on to the privacy dialog or permissions.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loggedIn = false;
        AppUtil.init(this);
        // A null receiver makes registerReceiver return the sticky battery broadcast without
        // registering anything.
        Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int chargeStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery still on the charger reports STATUS_FULL, so it counts as charging too.
        boolean isCharging = chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                chargeStatus == BatteryManager.BATTERY_STATUS_FULL;
        if (isCharging) {
            App.setChargingTime(System.currentTimeMillis());
        }
        setContentView(R.layout.activity_gdt_splash);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);

        if (!NetworkUtils.isConnected(this)) {
            Log.e("Login", "Login onTaskGoGOGO==========no_net");
            // startTime is still 0 here, so the elapsed time exceeds minShowTime and the delay
            // comes out as 1 ms.
            long delay = computeRemainingDelay(startTime, minShowTime);
            handler.postDelayed(() -> {
                // Skips the toast and finish when the activity is already closing.
                if (isFinishing()||isDestroyed()) {
                    return;
                }
                Toast.makeText(this, "无网络请检查你的网络", Toast.LENGTH_LONG).show();
                finish();
            }, delay);
            // When offline nothing else starts; the activity only toasts and closes.
            return;
        }
        // "agree_xieyi" defaults to true and onAgree stores false, so on the test channel the
        // dialog shows until it has been accepted once.
        if (App.isTestChannel() && (Boolean) SPUtil.get("agree_xieyi", true)) {
            SplashManager.getInstance().showPrivacyDialog(this, this);
        } else {
            requestPermissions();
        }
    }

    /**
     * Runs once permissions are settled. It starts the login request in parallel. It then either
     * reuses App.mainConfig and schedules the splash after 500 ms, or loads the config and lets
     * onConfigLoaded schedule it.
     */
    public final void onPermissionsReady() {
        MethodManager.getInstance().getAppConfig(this, new TaskStatusCallBack<UserInfo>() {
            @Override
            public void onTaskFailure(String msg) {
                Log.e("Login", "onTaskGoGOGO==========login_failed" + msg);
                loggedIn = false;
            }

            @Override
            public void onTaskSuccess(UserInfo result) {
                Log.e("Login", "onTaskGoGOGO==========login_succeed");
                loggedIn=true;
            }
        });
        // App.ready stays false until a usable config is in place; the cached path sets it true
        // right after scheduling.
        App.ready = false;
        // First launch records the first-run time and clears the flag so the next launch counts as
        // returning; a fresh config is always loaded here.
        if ((Boolean) SPUtil.get("first_run", true)) {
            pendingShowSplash = true;
            App.newUser = true;
            SPUtil.put("first_run_time", System.currentTimeMillis());
            SPUtil.put("first_run", false);
        } else {
            if (App.mainConfig == null) {
                pendingShowSplash = true;
            } else {
                pendingShowSplash = false;
                App.refreshConfig();
                // The pending runnable lives on handler and is dropped in onDestroy if the
                // activity goes first.
                handler.postDelayed(() -> showSplashAd(), 500);
                App.ready = true;
                return;
            }
        }
        loadConfig();
    }


    /**
     * Callback from ConfigPresenter. A null config ends the activity with a network toast;
     * otherwise the config is stored and, if onPermissionsReady asked to wait, the splash is
     * scheduled 500 ms later. Clearing pendingShowSplash first stops a repeated callback from
     * scheduling it twice.
     */
    @Override
    public void onConfigLoaded(MainConfig config) {
        if (isDestroyed() || isFinishing()) {
            //页面被销毁，则不处理回调
            return;
        }
        Logger.print("enable==" + config);
        if (config == null) {
            Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
            finish();
        } else {
            App.setMainConfig(config);
            App.refreshConfig();
            if (pendingShowSplash) {
                pendingShowSplash = false;
                handler.postDelayed(() -> showSplashAd(), 500);
            }
        }
    }

    /**
     * A new presenter per call; its result returns through onConfigLoaded on this view.
     */
    public final void loadConfig() {
        ConfigPresenter presenter = new ConfigPresenter();
        presenter.attachView(this);
        presenter.loadConfig();
    }

    /**
     * Initializes the stats and ad SDKs first, collects only the permissions not yet granted and
     * requests them together, or continues at once when all are granted.
     */
    public final void requestPermissions() {
        App.initStatAndAdSdk();
        List<String> permissionsList = new ArrayList<>();
        //如果没有读取设备信息的权限，申请读取设备信息的权限
        if (ContextCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.READ_PHONE_STATE);
        }
        //地理位置
        if (ContextCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION); // 地理
        }
        if (ContextCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.ACCESS_NETWORK_STATE); // 网络状态
        }

        if (ContextCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE); // sd卡
        }
        if (!permissionsList.isEmpty()) {
            //not granted
            String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);//将List转为数组
            // onRequestPermissionsResult does not check this request code 10000.
            ActivityCompat.requestPermissions(SplashActivity.this, permissions, 10000);
        } else {
            //already granted
            onPermissionsReady();
        }
    }


    /**
     * The skip button goes to main without the ad extra; tapping the image goes with newsItem
     * attached so MainActivity receives it. Both cancel the countdown first so its onFinish cannot
     * navigate.
     */
    @Override
    @OnClick({R.id.splash_bn, R.id.splash_holder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.splash_bn:
                cancelCountDown();
                goToMain();
                break;
            case R.id.splash_holder:
                cancelCountDown();
                // Checks and sets navigated as goToMain does, and the intent carries the opened item.
                if (!navigated) {
                    navigated = true;
                    goToMainWhenReady(true);
                }
                break;
            default:
                break;
        }
    }

    public final void finishAdAndGoMain() {
        goToMain();
    }

    /**
     * Once recordClickEvent has run, any later resume continues to MainActivity; goToMain's
     * navigated guard ignores it if navigation already happened.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adClicked) {
            finishAdAndGoMain();
        }
    }

    /**
     * Loads a VivoSplashAd for the chosen placement with a 5 s fetch timeout and orientation 1. No
     * ad or dismissal goes to main, while presence and clicks are traced with ad type 8; the
     * request trace is sent after loadAd is called.
     */
    public final void loadVivoSplash() {
        String posId = adConfig.codeId;
        SplashAdParams.Builder mBuilder = new SplashAdParams.Builder(posId);
        mBuilder.setFetchTimeout(5000);
        mBuilder.setAppTitle(getString(R.string.app_name));
        mBuilder.setAppDesc(getString(R.string.owner));
        mBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        mBuilder.setSplashOrientation(1);
        SplashAdParams mSplashAdParams = mBuilder.build();
        new VivoSplashAd(this, new SplashAdListener() {
            @Override
            public void onNoAD(AdError adError) {
                goToMain();
            }

            @Override
            public void onADPresent() {
                traceShowEvent(8);
            }

            @Override
            public void onADDismissed() {
                goToMain();
            }

            @Override
            public void onADClicked() {
                recordClickEvent(8);
            }
        }, mSplashAdParams).loadAd();
        App.sendAdEvent(adConfig.traceRequest);
    }

    /**
     * The flag is set even when no timer exists yet, so a timer created afterwards in
     * onResourceReady still will not navigate when it finishes.
     */
    public final void cancelCountDown() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        countDownCancelled = true;
    }

    /**
     * Shows the placement's image through Glide. Once loaded, it reveals the skip button and a 4 s
     * countdown ticking every second, and navigates when the countdown ends unless cancelled. A
     * failed load goes straight to main.
     */
    public final void showImageSplash() {
        // An own image splash has no SDK: its placement's code id is the image's address.
        newsItem = new NewsItem();
        newsItem.icon = adConfig.codeId;
        traceShowEvent(0);
        // Starts the minimum-show clock used by delayed navigation.
        startTime = System.currentTimeMillis();
        splash_holder.setVisibility(View.VISIBLE);
        // The welcome drawable is shown while loading, on a load error and when the address is
        // null.
        RequestOptions requestOptions = RequestOptions.centerCropTransform().placeholder(R.drawable.welcome).error(R.drawable.welcome).fallback(R.drawable.welcome);
        Glide.with(this).load(newsItem.icon).apply(requestOptions).into(new DrawableImageViewTarget(splash_holder) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                splash_bn.setVisibility(View.VISIBLE);
                skipTimer = new CountDownTimer(4000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates, e.g. 2999 ms left shows "跳过 2s".
                        splash_bn.setText("跳过 " + millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // A last tick may not come before onFinish, so the label is set to 0
                        // explicitly.
                        splash_bn.setText("跳过 " + 0 + "s");
                        if (!countDownCancelled) {
                            goToMain();
                        }
                    }

                };
                skipTimer.start();
                // These replace the debounced listeners set at binding with this activity as
                // listener.
                splash_bn.setOnClickListener(SplashActivity.this);
                splash_holder.setOnClickListener(SplashActivity.this);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                goToMain();
            }
        });
    }

    /**
     * adType is 0 for the image splash and the sourceId (3, 4 or 8) for SDK ads; the value
     * App.isRewardType returns is not used.
     */
    public final void traceShowEvent(int adType){
        App.isRewardType(adType);
        App.sendAdEvent(adConfig.traceShow);
        Logger.print("showADEvent=======");
    }

    /**
     * Besides tracing, sets adClicked so that onResume navigates.
     */
    public final void recordClickEvent(int adType) {
        adClicked = true;
        App.isRewardType(adType);
        App.sendAdEvent(adConfig.traceClick);
    }

    /**
     * Left empty so Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * SplashADListener callbacks, fed by the SplashAD created in fetchGdtSplash with this activity
     * as listener; clicks are traced as type 4.
     */
    @Override
    public void onADClicked() {
        recordClickEvent(4);
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
    }

    /**
     * 广告展示结束
     */
    @Override
    public void onADDismissed() {
        finishAdAndGoMain();
    }

    /**
     * No SplashAD could be shown, so the splash continues to main.
     */
    @Override
    public void onNoAD(com.qq.e.comm.util.AdError error) {
        Log.i("AD_DEMO", "onNoAD" + error.getErrorMsg());
        goToMain();
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
        traceShowEvent(4);
    }

    /**
     * Only the load is traced here; the show is traced in onADExposure.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADonADLoaded");
        App.sendAdEvent(adConfig.traceLoad);
    }
    /**
     * 设置开屏可接受的图片资源大小为1080*1920
     */
    public final void loadTtSplashAd() {
        String id = adConfig.codeId;
        AdSlot mSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)//是否支持dl
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The request is traced before loading; the 5000 ms argument is the load timeout that
        // leads to onTimeout.
        App.sendAdEvent(adConfig.traceRequest);
        ttAdNative.loadSplashAd(mSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Logger.log(TAG, "onError=====" + message);
                goToMain();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd mSplashAd) {
                Logger.log(TAG, "开屏广告请求成功");
                App.sendAdEvent(adConfig.traceLoad);
                ttSplashAd = mSplashAd;
                // Kept in ttSplashAd as well as being shown.
                showTtSplashAd(mSplashAd);
            }

            @MainThread
            @Override
            public void onTimeout() {
                Logger.log(TAG, "onTimeout=========");
                goToMain();
            }
        }, 5000);
    }

    /**
     * A TTAdNative is created for this activity, then loading starts.
     */
    public final void initTtSplash() {
        ttAdNative = TTAdManagerHolder.getAdManager().createAdNative(this);
        loadTtSplashAd();
    }

    /**
     * Returns how long to wait so that at least showTime ms pass after start, and never less than
     * 1. E.g. start 300 ms ago with showTime 1000 gives 700; start 1500 ms ago gives 0, raised to
     * 1.
     */
    public static long computeRemainingDelay(long start, long showTime) {
        long delay = System.currentTimeMillis() - start;
        long remaining = delay > showTime ? 0 : showTime - delay;
        return remaining <= 0 ? 1 : remaining;
    }
    /**
     * 拉取GDT开屏广告
     *
     */
    public final void fetchGdtSplash(Activity activity, ViewGroup adContainer, SplashADListener listener) {
        // Starts the minimum-show clock and traces the request. SplashAD then fetches with a 5000
        // ms timeout and either only fetches or also displays in adContainer; results arrive on
        // listener.
        startTime = System.currentTimeMillis();
        String posId = adConfig.codeId;
        App.sendAdEvent(adConfig.traceRequest);
        gdtSplashAd = new SplashAD(activity, posId, listener, 5000);
        if (fetchOnly) {
            gdtSplashAd.fetchAdOnly();
        } else {
            gdtSplashAd.fetchAndShowIn(adContainer);
        }
    }

    /**
     * Registers click, show, skip and time-over handlers, then places the ad's view in the splash
     * container. Each early exit (activity closing, null ad, null view) goes to main instead.
     */
    public final void showTtSplashAd(TTSplashAd ad) {
        if (isDestroyed() || isFinishing()) {
            goToMain();
            return;
        }
        if (ad == null) {
            goToMain();
            return;
        }
        //设置开屏广告互动监听
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                Logger.log(TAG, "onAdClicked");
                recordClickEvent(3);
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.log(TAG, "onAdShow");
                traceShowEvent(3);

            }

            @Override
            public void onAdSkip() {
                Logger.log(TAG, "onAdSkip");
                goToMain();
            }

            @Override
            public void onAdTimeOver() {
                Logger.log(TAG, "onAdTimeOver");
                goToMain();
            }
        });
        //获取SplashView
        View view = ad.getSplashView();

        if (view == null || isFinishing()) {
            goToMain();
            return;
        }
        // A View may have only one parent and addView throws if it is still attached, so it is
        // detached first.
        ViewGroup viewParent = (ViewGroup) view.getParent();
        if (viewParent != null) {
            viewParent.removeView(view);
        }

        // Raises the container above the placeholder image and clears any earlier ad view.
        mSplashContainer.bringToFront();
        mSplashContainer.removeAllViews();

        mSplashContainer.addView(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for Back and Home so they are not passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed ad starts, toasts and navigations, and the image splash's
        // countdown, so none run after destroy.
        handler.removeCallbacksAndMessages(null);
        cancelCountDown();
    }

    /**
     * Required by WeakHandler.IHandler; here the handler is used only for postDelayed runnables.
     */
    @Override
    public void onMessage(Message msg) {

    }

    /**
     * Picks one placement at random from slot2 and dispatches on its sourceId on the UI thread: 1
     * image, 3 TTAdNative, 4 SplashAD, 8 VivoSplashAd. Source 5, an unknown value, a missing
     * config or a null pick go straight to main.
     */
    public final void showSplashAd() {
        try {
            if (!App.hasAdConfig()) {
                goToMain();
                return;
            }
            adConfig = App.pickRandomAd(App.mainConfig.ad.slot2);
            if (adConfig == null) {
                goToMain();
                return;
            }
            runOnUiThread(() -> {
                switch (adConfig.sourceId) {
                    case 1:
                        showImageSplash();
                        break;
                    case 3:
                        initTtSplash();
                        break;
                    case 4:
                        loadGdtSplash();
                        break;
                    case 5:
                        goToMainFallback();
                        break;
                    case 8:
                        loadVivoSplash();
                        break;
                    default:
                        goToMain();
                        break;
                }
            });
        } catch (Exception ignore) {
            // On any exception null is stored under "config", and the splash goes on to main.
            SPUtil.putString("config", null);
            goToMain();
        }
    }

    public final void loadGdtSplash() {
        fetchGdtSplash(this, mSplashContainer, this);
    }

    public final void goToMainFallback() {
        goToMain();
    }

    public final void goToMain() {
        // The first caller wins; later ad callbacks, timer ends or resumes return here.
        if (navigated) {
            return;
        }
        navigated = true;
        goToMainWhenReady(false);
    }

    /**
     * With showAD the intent carries newsItem and type "open_ad"; finish removes the splash from
     * the back stack.
     */
    public final void startMainActivity(boolean showAD) {
        Log.e("Login", "Login onTaskGoGOGO==========done" + loggedIn);
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        if (showAD) {
            intent.putExtra("new_item", newsItem);
            intent.putExtra("type", "open_ad");
        }

        startActivity(intent);
        finish();
    }

    /**
     * When shouldDelayJump is set, the start waits until minShowTime has passed since startTime
     * and checks again that the activity is alive. Otherwise it starts at once on the UI thread.
     */
    public final void goToMainWhenReady(final boolean showAD) {
        Log.e("Login", "Login onTaskGoGOGO==========0" + loggedIn);
        runOnUiThread(() -> {
            if (shouldDelayJump) {
                Log.e("Login", "Login onTaskGoGOGO==========2" + loggedIn);
                long delay = computeRemainingDelay(startTime, minShowTime);
                handler.postDelayed(() -> {
                    if (isFinishing()||isDestroyed()) {
                        return;
                    }
                    startMainActivity(showAD);
                }, delay);
            } else {
                Log.e("Login", "Login onTaskGoGOGO==========3" + loggedIn);
                startMainActivity(showAD);
            }
        });

    }

    /**
     * Declining the privacy dialog closes this screen without loading anything.
     */
    @Override
    public void onDecline() {
        finish();
    }

    @Override
    public void onAgree() {
        // Stores acceptance so later launches skip the dialog, then continues to permissions.
        SPUtil.put("agree_xieyi", false);
        requestPermissions();
    }
    /**
     * Continues to config loading whatever was granted or denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionsReady();
    }

}
