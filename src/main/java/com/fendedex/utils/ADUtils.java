/*
 * Routes requests for banner, native template, interstitial, rewarded-video and splash ads to one
 * of several ad SDKs, chosen by the integer sourceId of an ADConfig, and turns each SDK's
 * callbacks into calls on the shared ADListener interface. The *BySource methods first check
 * App.hasLockConfigOrAd, then hand off to a per-SDK loader and, for each source they handle,
 * report config.traceRequest. Loaders report traceLoad when material arrives and traceClick on
 * clicks, and most call recordAdShow on an impression, which also bumps per-day counters kept
 * through SPUtil. Most loaders show the ad as soon as it is ready, either by adding its view to
 * the caller's container or by calling the SDK's own show method. The static ad fields hold the
 * latest ad of each kind so their callbacks can reach it, and the wrapper listener classes need
 * setAdInfo or setContainer called before SDK callbacks read their config, activity or ad.
 */
package com.fendedex.utils;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.fendedex.App;
import com.fendedex.bean.ADConfig;

import ad.display.AdListenerKt;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Every member is static; the only shared state is the static ad fields, which each new load of
 * the same kind overwrites.
 */
public class ADUtils {

    /**
     * Loads a vivo unified banner that the SDK is asked to refresh every 30 seconds; on ready the
     * banner view is moved into container and the same view is passed to onAdReady2. Exceptions
     * from this method are not caught here; loadBannerAdBySource wraps the call in a try.
     */
    public static void loadVivoBannerAd(final ADConfig config,
                                        final Activity activity,
                                        final ADListener adListener, final ViewGroup container) {


        final String adCode = config.codeId;
        AdParams.Builder adParamsBuilder = new AdParams.Builder(adCode);
        adParamsBuilder.setRefreshIntervalSeconds(30);
        AdParams adParams = adParamsBuilder.build();

        UnifiedVivoBannerAd unifiedVivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                // traceLoad is sent before the view is placed, so a load is reported even if
                // adding the view later fails.
                App.sendAdEventByUrl(config.traceLoad);
                if (view != null) {
                    // A View can have only one parent, and ViewGroup.addView throws
                    // IllegalStateException for a view that is still attached elsewhere, so the
                    // view is detached first in case the SDK hands back one already in a layout.
                    ViewGroup viewParent = (ViewGroup) view.getParent();
                    if (viewParent != null) {
                        viewParent.removeView(view);
                    }
                }
                container.addView(view);
                // adListener is optional for this loader; each callback checks it before use.
                if (adListener != null) {
                    adListener.onAdReady2(view);
                }
            }

            @Override
            public void onAdClose() {
                if (adListener != null)
                    adListener.onClose();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                if (adListener != null)
                    adListener.onAdFailed2();
            }

            @Override
            public void onAdShow() {
                // recordAdShow both updates the daily counter for config.adStyle and sends
                // traceShow, so impressions need no separate trace call here.
                ADUtils.recordAdShow(config);
                if (adListener != null)
                    adListener.onADShow();
            }

            @Override
            public void onAdClick() {
                App.sendAdEventByUrl(config.traceClick);
                if (adListener != null)
                    adListener.onADClick();
            }
        });


        unifiedVivoBannerAd.loadAd();
    }


    /**
     * Holds the pending vivo interstitial so its onAdReady callback can call showAd on it; set on
     * each load and cleared in onAdClose.
     */
    public static UnifiedVivoInterstitialAd interstitialAd;

    public static void loadVivoInterstitialAd(final ADConfig config,
                                              final Activity activity,
                                              final ADListener adListener) {


        final String adCode = config.codeId;
        AdParams.Builder adParamsBuilder = new AdParams.Builder(adCode);
        // The same fixed back-URL info is given to all three vivo full-screen loaders.
        adParamsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        AdParams adParams = adParamsBuilder.build();

        interstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {


            @Override
            public void onAdReady(boolean isMaterialEnough) {
                App.sendAdEventByUrl(config.traceLoad);
                // The ad is shown as soon as it is ready; the null check covers the field having
                // been cleared by a close in the meantime.
                if (interstitialAd != null) {
                    interstitialAd.showAd();
                }
                if (adListener != null) {
                    // Full-screen ads are drawn by the SDK rather than placed in a caller's
                    // container, so no view is passed on.
                    adListener.onAdReady2(null);
                }
            }

            @Override
            public void onAdClose() {
                // Dropping the static reference on close keeps the finished ad from being retained
                // until the next load.
                interstitialAd = null;
                if (adListener != null) {
                    adListener.onClose();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                if (adListener != null) {
                    adListener.onAdFailed2();
                }
            }

            @Override
            public void onAdShow() {
                ADUtils.recordAdShow(config);
                if (adListener != null) {
                    adListener.onADShow();
                }
            }

            @Override
            public void onAdClick() {
                App.sendAdEventByUrl(config.traceClick);
                if (adListener != null) {
                    adListener.onADClick();
                }
            }
        });


        // loadAd is started only after the field is assigned, because onAdReady reads
        // interstitialAd rather than a local variable.
        interstitialAd.loadAd();
    }

    /**
     * Holds the pending vivo video interstitial for its onAdReady callback; cleared in onAdClose,
     * replaced on each load.
     */
    public static UnifiedVivoInterstitialAd interstitialVideoAd;

    public static void loadVivoInterstitialVideoAd(final ADConfig config,
                                                   final Activity activity,
                                                   final ADListener adListener) {


        final String adCode = config.codeId;
        AdParams.Builder adParamsBuilder = new AdParams.Builder(adCode);
        adParamsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        AdParams adParams = adParamsBuilder.build();

        interstitialVideoAd = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {


            @Override
            public void onAdReady(boolean isMaterialEnough) {
                App.sendAdEventByUrl(config.traceLoad);
                if (interstitialVideoAd != null) {
                    // Video interstitials are shown with showVideoAd and the activity, where the
                    // image interstitial above uses showAd with no argument.
                    interstitialVideoAd.showVideoAd(activity);
                }
                if (adListener != null) {
                    adListener.onAdReady2(null);
                }
            }

            @Override
            public void onAdClick() {
                App.sendAdEventByUrl(config.traceClick);
                if (adListener != null) {
                    adListener.onADClick();
                }
            }

            @Override
            public void onAdClose() {
                interstitialVideoAd = null;
                if (adListener != null) {
                    adListener.onClose();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                if (adListener != null) {
                    adListener.onAdFailed2();
                }
            }

            @Override
            public void onAdShow() {
                ADUtils.recordAdShow(config);
                if (adListener != null) {
                    adListener.onADShow();
                }
            }
        });

        // No playback callbacks are wanted for this ad, so the media listener is set to null
        // before the load begins.
        interstitialVideoAd.setMediaListener(null);
        interstitialVideoAd.loadVideoAd();
    }


    /**
     * Holds the pending vivo rewarded video so onAdReady can show it; unlike the interstitial
     * fields it is not cleared on close.
     */
    public static UnifiedVivoRewardVideoAd rewardVideoAd;

    public static void loadVivoRewardVideoAd(final ADConfig config,
                                             final Activity activity,
                                             final ADListener adListener) {

        // The field is reset before the new ad is built; onAdReady always shows whatever object
        // the field holds when it fires.
        rewardVideoAd = null;

        final String adCode = config.codeId;
        AdParams.Builder adParamsBuilder = new AdParams.Builder(adCode);
        adParamsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        AdParams adParams = adParamsBuilder.build();

        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams,
                new UnifiedVivoRewardVideoAdListener() {


                    @Override
                    public void onAdReady() {
                        App.sendAdEventByUrl(config.traceLoad);
                        // Shows straight from the ready callback, using the activity captured when
                        // the load was started.
                        if (rewardVideoAd != null) {
                            rewardVideoAd.showAd(activity);
                        }
                        if (adListener != null) {
                            adListener.onAdReady2(null);
                        }
                    }

                    // Reward verification is not forwarded, so a caller learns only that the ad
                    // closed, not whether the reward was earned.
                    @Override
                    public void onRewardVerify() {

                    }

                    @Override
                    public void onAdClose() {
                        if (adListener != null) {
                            adListener.onClose();
                        }
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        if (adListener != null) {
                            adListener.onAdFailed2();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        ADUtils.recordAdShow(config);
                        if (adListener != null) {
                            adListener.onADShow();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        App.sendAdEventByUrl(config.traceClick);
                        if (adListener != null) {
                            adListener.onADClick();
                        }
                    }


                });


        // All six media callbacks are empty; the listener is attached before loadAd, so playback
        // events from this load reach it and are ignored.
        rewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {

            }

            @Override
            public void onVideoCached() {

            }
        });
        rewardVideoAd.loadAd();
    }


    /*
     * 开屏广告
     */
    public static SplashAD splashAd;


    /**
     * Returns true for about half of calls: nextInt(2) yields 0 or 1 with equal odds and only 0
     * counts; a new Random is built on every call.
     */
    public static boolean randomChance(Context context) {
        Random random = new Random();
        return random.nextInt(2) == 0;
    }

    /**
     * Returns true when the stored day stamp equals today's locale-formatted date (date plus year,
     * no time). Otherwise it stores today's stamp, zeroes the daily counters and returns false, so
     * the first call of each day reports a rollover and later calls that day return true. Example:
     * on first run the stamp is empty, it differs from today, counters are zeroed and false is
     * returned; a second call the same day returns true.
     */
    public static boolean checkDateReset(Context context) {
        String lastCountDate = (String) SPUtil.get("date_4_count ", "");
        // Comparing formatted strings makes the day boundary follow the device's local clock, time
        // zone and date format.
        String today = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        if (!lastCountDate.equals(today)) {
            SPUtil.put("date_4_count ", today);
            // 每日首次进入，重置计数
            resetDailyCounts(context);
            return false;
        }
        return true;
    }

    /**
     * Zeroes the daily counters.
     */
    public static void resetDailyCounts(Context context) {
        SPUtil.put("today_cp_ad_count", 0);
        SPUtil.put("today_jl_ad_count", 0);
        SPUtil.put("today_splash_ad_count", 0);
    }

    /**
     * Reads the stored counter only when the day has not rolled over. On the first call of a new
     * day checkDateReset zeroes the counters and this returns 0 without reading. Example: a
     * counter left at 3 yesterday gives 0 on today's first call, then whatever has been stored
     * since.
     */
    public static int getDailyCount(Context context, String key) {
        if (checkDateReset(context)) {
            return  (int) SPUtil.get(key, 0);
        }
        return 0;
    }

    /**
     * Stores lastCount plus one on the same day, or 1 when checkDateReset has just rolled the day
     * over, in which case the caller's stale lastCount is ignored. Example: lastCount 5 on the
     * same day stores 6; the first call the next day stores 1 whatever lastCount was.
     */
    public static void incrementDailyCount(Context context, String key, int lastCount) {
        int currentCount = lastCount;
        if (checkDateReset(context)) {
            currentCount += 1;
        } else {
            currentCount = 1;
        }
        SPUtil.put(key, currentCount);
    }

    /**
     * Counts one impression for today and reports config.traceShow. adStyle 2 raises
     * today_cp_ad_count, styles 6 and 7 share today_jl_ad_count, and any other style only sends
     * the trace. Example: adStyle 6 with a stored 2 on the same day stores 3; on a new day
     * getDailyCount resets and returns 0, so 1 is stored. A null config returns at once and
     * nothing is reported.
     */
    public static void recordAdShow(ADConfig config) {
        if (config == null) {
            return;
        }
        switch (config.adStyle) {
            case 2:
                SPUtil.put("today_cp_ad_count", getDailyCount(App.getInstance(), "today_cp_ad_count") + 1);
                break;
            case 6:
            case 7:
                SPUtil.put("today_jl_ad_count", getDailyCount(App.getInstance(), "today_jl_ad_count") + 1);
                break;
        }
        App.sendAdEventByUrl(config.traceShow);
    }

    public static void loadNativeExpressAd(final ADConfig config, final Activity activity,
                                           final SXXLNativeExpressADListener listener, final ViewGroup container) {
        // A targetWidth of 0 lets each loader apply its own default: 340 in loadTTNativeExpressAd
        // and 320 in loadVivoNativeExpressAd.
        loadNativeExpressBySource(config, activity, listener, container, 0);
    }

    /**
     * Sends a native ad request by sourceId: 3 to loadTTNativeExpressAd, 4 to
     * loadGdtNativeExpressAd, 7 to loadTemplateAd and 8 to loadVivoNativeExpressAd. Source 4 uses
     * the SXXLNativeExpressADListener itself as the SDK callback, while the other sources get only
     * its inner ADListener. Any other source reports onNoAD and returns before traceRequest is
     * sent.
     */
    public static void loadNativeExpressBySource(final ADConfig config, final Activity activity,
                                                 final SXXLNativeExpressADListener listener,
                                                 final ViewGroup container, int targetWidth) {
        // When App.hasLockConfigOrAd is false nothing is requested and onNoAD(null) is delivered;
        // listener is dereferenced here without a check, so it must be non-null.
        if( !App.hasLockConfigOrAd()){
            listener.onNoAD(null);
            return;
        }
        // setContainer must run before any load, because SXXLNativeExpressADListener reads
        // container and config in onADLoaded and its trace callbacks.
        listener.setContainer(container, config);
        switch (config.sourceId) {
            case 3:
                loadTTNativeExpressAd(config, activity, listener.listener, container, targetWidth);
                break;
            case 4:
                loadGdtNativeExpressAd(config, activity, listener);
                break;
            case 7:
                // An exception thrown while starting the template or vivo load is discarded
                // without notifying listener, and traceRequest is still sent after the switch.
                try {
                    loadTemplateAd(config, activity, container, listener.listener);
                } catch (Exception e) {
                }
                break;
            case 8:
                try {
                    loadVivoNativeExpressAd(config, activity, container, listener.listener, 0);
                } catch (Exception e) {
                }
                break;
            default:
                if (listener != null) {
                    listener.onNoAD(null);
                }
                return;
        }
        // Only sources that reached a loader get here; the default branch returned early.
        App.sendAdEventByUrl(config.traceRequest);
    }

    /**
     * Sources 3, 8 and 7 go to loadTTBannerExpressAd, loadVivoBannerAd and loadMimoBannerAd. Any
     * other source returns without calling adListener or sending traceRequest, and there is no
     * hasLockConfigOrAd check before dispatch here.
     */
    public static void loadBannerAdBySource(final ADConfig config, final Activity activity,
                                            final ADListener adListener,
                                            final ViewGroup container) {
        switch (config.sourceId) {
            case 3:
                loadTTBannerExpressAd(config, activity, adListener, container);
                break;
            case 8:
                try {
                    // Exceptions from starting the vivo and mimo banners are swallowed;
                    // traceRequest is still reported afterwards.
                    loadVivoBannerAd(config, activity, adListener, container);
                } catch (Exception e) {
                }
                break;
            case 7:
                try {
                    loadMimoBannerAd(config, activity, adListener, container);
                } catch (Exception e) {
                }
                break;
            default:
                return;
        }
        App.sendAdEventByUrl(config.traceRequest);
    }

    /**
     * Routes an interstitial by sourceId. Source 4 gives the whole CPUnifiedInterstitialADListener
     * to loadGdtInterstitialAd, which needs its setAdInfo and SDK callbacks; sources 3, 7 and 8
     * receive only the wrapped ADListener. listener may be null for the lock check, source 7 and
     * the default branch, but sources 3 and 4 dereference it outside any try.
     */
    public static void loadInterstitialBySource(final ADConfig config, final Activity activity, CPUnifiedInterstitialADListener listener) {

        if( !App.hasLockConfigOrAd() ){
            if( listener != null ){
                listener.onNoAD(null);
            }
            return;
        }
        switch (config.sourceId) {
            case 3:
                loadTTInteractionExpressAd(config, activity, CPUnifiedInterstitialADListener.getListener(listener));
                break;
            case 4:
                loadGdtInterstitialAd(config, activity, listener);
                break;
            case 7:
                try {
                    // The ternary passes a null ADListener to the mimo loader when no wrapper is
                    // given, and that loader checks adListener before every call.
                    loadMimoInterstitialAd(config, activity, listener != null ? CPUnifiedInterstitialADListener.getListener(listener) : null);
                } catch (Exception e) {
                }
                break;
            case 8:
                try {
                    loadVivoInterstitialAd(config, activity, CPUnifiedInterstitialADListener.getListener(listener));
                } catch (Exception e) {
                }
                break;
            default:
                if (listener != null) {
                    listener.onNoAD(null);
                }
                return;
        }
        App.sendAdEventByUrl(config.traceRequest);
    }

    /**
     * Requests one TT native express ad, with targetWidth 0 becoming 340 and 0 given as the image
     * height. On load it attaches the shared interaction listener through bindExpressAd, renders
     * the ad, and on a dislike selection clears container and destroys the ad. The view is not
     * added to container here; the shared listener shows it as an interaction ad once rendering
     * succeeds.
     */
    public static void loadTTNativeExpressAd(final ADConfig config, final Activity activity,
                                             final ADListener adListener, final ViewGroup container,
                                             int targetWidth) {
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        if (targetWidth == 0) {
            targetWidth = 340;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(targetWidth, 0)
                .setAdCount(1)
                .build();
        // 请求广告
        adNativeLoader.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are logged with the SDK message only, then reported as onAdFailed2.
                Logger.log(message);
                if (adListener != null)
                    adListener.onAdFailed2();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                App.sendAdEventByUrl(config.traceLoad);
                // Only the first ad is used, matching the setAdCount(1) request.
                TTNativeExpressAd ad = ads.get(0);
                // The interaction listener is attached before render so that the render success or
                // failure callback reaches it.
                bindExpressAd(activity, config, ad, adListener);
                ad.render();
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // A dislike choice clears whatever container holds, then destroys the ad;
                        // a destroy failure is swallowed so hideSystemUi still runs.
                        container.removeAllViews();
                        try {
                            if (ad != null) {
                                ad.destroy();
                            }
                        } catch (Exception e) {
                        }
                        App.hideSystemUi(activity);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
            }


        });

    }


    /**
     * Kept as a single entry point for binding a TT express ad's callbacks;
     * TTNativeExpressAdListener calls it as well.
     */
    public static void bindExpressAd(Activity activity, final ADConfig config,
                                     final TTNativeExpressAd ad,
                                     final ADListener adListener) {
        setExpressInteractionListeners(activity, config, ad, adListener);
    }

    /**
     * Installs the interaction callbacks for TT native and interaction ads: render success shows
     * the ad with showInteractionExpressAd and passes the rendered view to onAdReady2, a show
     * records an impression, a click sends traceClick, and dismissal reports onClose, destroys the
     * ad and calls App.hideSystemUi. Only download-type ads also get a download listener, which
     * posts toasts for progress, pause and failure.
     */
    public static void setExpressInteractionListeners(final Activity activity, final ADConfig config, final TTNativeExpressAd ad, final ADListener adListener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

            @Override
            public void onAdDismiss() {
                Logger.log("广告关闭");
                if (adListener != null) {
                    adListener.onClose();
                }

                // Any exception from destroy is ignored; onClose has already been delivered and
                // hideSystemUi still runs.
                try {
                    if (ad != null) {
                        ad.destroy();
                    }
                } catch (Exception e) {
                }
                App.hideSystemUi(activity);
            }

            @Override
            public void onAdClicked(View view, int type) {
                Logger.log("广告被点击");
                // Clicks are only traced; adListener.onADClick is not called from this listener.
                App.sendAdEventByUrl(config.traceClick);
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.log("广告展示");
                Logger.log("onADReceive 广告展示============2");
                ADUtils.recordAdShow(config);
                if (adListener != null) {
                    adListener.onADShow();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.log(msg + " code:" + code);
                // A render failure is reported as onAdFailed2, so the caller sees the same signal
                // as a load error.
                if (adListener != null) {
                    adListener.onAdFailed2();
                }

                Logger.log("onADReceive 渲染失败============2");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 返回view的宽高 单位 px
                Logger.log("渲染成功====");
                Logger.log("onADReceive 渲染成功============2");
                // This call is what puts loadTTNativeExpressAd and loadTTInteractionExpressAd ads
                // on screen; neither adds the view to a container.
                ad.showInteractionExpressAd(activity);
                if (adListener != null) {
                    adListener.onAdReady2(view);
                }
            }
        });

        // Ads whose interaction type is not INTERACTION_TYPE_DOWNLOAD return here with no download
        // listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {

            // Per-ad flag so the in-progress toast appears once, on the first progress update,
            // rather than on every onDownloadActive call.
            public boolean downloadStarted;

            @Override
            public void onIdle() {
                Logger.log("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Toasts are posted through runOnUiThread so they run on the UI thread whichever
                // thread the callback uses, and are skipped once the activity is finishing or
                // destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed() && !downloadStarted) {
                    downloadStarted = true;
                    activity.runOnUiThread(() -> Toast.makeText(activity, "下载中，点击暂停!", Toast.LENGTH_LONG).show());
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Pause and failure toasts have no once-only flag and appear on each such
                    // callback.
                    activity.runOnUiThread(() -> Toast.makeText(activity, "下载暂停，点击继续 ", Toast.LENGTH_LONG).show());
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "下载失败，点击重新下载 ！ ", Toast.LENGTH_LONG).show());
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    /**
     * Requests a TT banner as wide as the screen and 1/6.66 as tall: a width of 1080 gives
     * round(162.16) = 162. On load it sets a 30-second slide interval, attaches callbacks, and
     * renders; a successful render moves the view into container. adListener is used without a
     * null check in onError, so it must be non-null there.
     */
    public static void loadTTBannerExpressAd(final ADConfig config, final Activity activity,
                                             final ADListener adListener, final ViewGroup container) {

        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        int w = DimenUtils.getScreenWidth(activity);
        float aspectRatio = 6.66F;
        // Math.round on a float returns an int, so the height is rounded to the nearest whole unit
        // rather than truncated.
        int h = Math.round(w / aspectRatio);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.codeId)
                .setExpressViewAcceptedSize(w, h)
                .setSupportDeepLink(true)
                .supportRenderControl()
                .setAdCount(1)
                .setImageAcceptedSize(600, 90)
                .setNativeAdType(1)
                .build();

        adNativeLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log(message);
                adListener.onAdFailed2();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A load that arrives after the activity is finishing or destroyed is dropped
                // without any call to adListener.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                App.sendAdEventByUrl(config.traceLoad);
                TTNativeExpressAd ad = ads.get(0);
                // The interval is given in milliseconds: 30 * 1000 = 30000, i.e. 30 seconds
                // between slides.
                ad.setSlideIntervalTime(30 * 1000);
                bindExpressAd(activity, config, ad, adListener);
                // Installed after bindExpressAd so that, for banners, a rendered view goes into
                // container instead of through showInteractionExpressAd, and dismissal does not
                // destroy the ad.
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdDismiss() {
                        if (adListener != null)
                            adListener.onClose();
                        App.hideSystemUi(activity);
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        App.sendAdEventByUrl(config.traceClick);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        ADUtils.recordAdShow(config);
                        if (adListener != null)
                            adListener.onADShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (adListener != null)
                            adListener.onAdFailed2();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // 返回view的宽高 单位 px
                        if (view != null) {
                            // As in the vivo banner, the view is detached from any earlier parent
                            // because addView rejects a view that already has one.
                            ViewGroup viewParent = (ViewGroup) view.getParent();
                            if (viewParent != null) {
                                viewParent.removeView(view);
                            }
                        }
                        container.addView(view);
                        if (adListener != null) {
                            adListener.onAdReady2(view);
                        }
                    }
                });
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Unlike the native path, a dislike here only clears container and leaves
                        // the ad undestroyed.
                        container.removeAllViews();
                        // 用户选择不喜欢原因后，移除广告展示
                        App.hideSystemUi(activity);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }
                });
                // 渲染广告
                ad.render();
            }
        });


    }

    /**
     * Requests one TT interaction ad, 300 wide with height 0, through TTAdManagerHolder and the
     * application context. On load it attaches the shared listener and renders, so the ad appears
     * through showInteractionExpressAd when rendering succeeds.
     */
    public static void loadTTInteractionExpressAd(final ADConfig config,
                                                  final Activity activity,
                                                  final ADListener adListener) {
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300f, 0f)
                .build();

        TTAdNative mTTAdNative = TTAdManagerHolder.getAdManager().createAdNative(activity.getApplicationContext());
        mTTAdNative.loadInteractionExpressAd(adslot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("load error : " + code + ", " + message);
                if (adListener != null) {
                    adListener.onAdFailed2();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty ad list returns without calling adListener, so the caller
                // receives neither a ready nor a failure callback.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                App.sendAdEventByUrl(config.traceLoad);
                TTNativeExpressAd ad = ads.get(0);
                bindExpressAd(activity, config, ad, adListener);
                if (ad != null) {
                     ad.render();
                }
            }

        });
    }

    /**
     * Requests a TT splash with a 1080x1920 image size and a 5000 ms timeout. All callbacks go
     * straight to the caller's listener, so traceLoad, impressions and clicks are not reported by
     * this method.
     */
    public static void loadTTSplashAd(final ADConfig config, final Activity activity, final TTAdNative.SplashAdListener listener) {
        TTAdNative mTTAdNative = TTAdManagerHolder.getAdManager().createAdNative(activity);
        String codeid = config.codeId;
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId(codeid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adslot, listener, 5000);
    }

    /**
     * Loads a TT rewarded video and shows it from the load callback. setAdInfo is given a null ad
     * because this path builds its own TT callbacks and uses only the wrapper's inner ADListener.
     * The request carries a reward of 60, the user id from PhoneUtils and orientation 1; traceLoad
     * is sent only when the video is cached.
     */
    public static void loadTTRewardVideoAd(final ADConfig config,
                                           final Activity activity, final VideoRewardVideoADListener listener) {
        listener.setAdInfo(activity, config, null);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(720, 1280)
                .setRewardName("积分") // 奖励的名称
                .setRewardAmount(60)  //奖励的数量
                .setUserID(PhoneUtils.getUserId(activity))//用户id
                .setOrientation(1) // 视频的播放方向
                .build();

        TTAdNative mTTAdNative = TTAdManagerHolder.getAdManager().createAdNative(activity);

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("loadRewardVideoAd onError == " + message);
                // getListener reads the wrapper's field directly, so listener itself must be
                // non-null for any callback here.
                if (VideoRewardVideoADListener.getListener(listener) != null) {
                    VideoRewardVideoADListener.getListener(listener).onAdFailed2();
                }
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd rewardVideoAd) {
                if(rewardVideoAd == null){
                     return;
                }
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.log("loadRewardVideoAd onAdShow == rewardVideoAd tips_how");
                        ADUtils.recordAdShow(config);
                        // The guard checks the wrapper, not the inner ADListener that getListener
                        // returns.
                        if (listener != null)
                            VideoRewardVideoADListener.getListener(listener).onADShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.log("loadRewardVideoAd onAdVideoBarClick == rewardVideoAd click");
                        App.sendAdEventByUrl(config.traceClick);
                    }

                    @Override
                    public void onAdClose() {
                        Logger.log("loadRewardVideoAd onAdClose == rewardVideoAd close");
                        if (VideoRewardVideoADListener.getListener(listener) != null) {
                            VideoRewardVideoADListener.getListener(listener).onClose();
                        }
                        // Closing reports onClose first and then calls App.hideSystemUi on the
                        // same activity that showed the ad.
                        App.hideSystemUi(activity);
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.log("loadRewardVideoAd onVideoComplete == rewardVideoAd complete");

                    }

                    @Override
                    public void onVideoError() {
                        Logger.log("loadRewardVideoAd onVideoError == rewardVideoAd error");
                        if (VideoRewardVideoADListener.getListener(listener) != null) {
                            VideoRewardVideoADListener.getListener(listener).onAdFailed2();
                        }
                    }

                    // The reward result is not forwarded, so callers see only show, close and
                    // failure.
                    @Override
                    public void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.log("loadRewardVideoAd onVideoError == rewardVideoAd has onSkippedVideo");

                    }
                });
                // Shown at once from the load callback itself, with the custom scene constant and
                // a fixed scene name.
                rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            @Override
            public void onRewardVideoCached() {
                App.sendAdEventByUrl(config.traceLoad);
            }


        });
    }

    /**
     * Width is 90% of the screen, rounded: a width of 1080 gives 972, with AUTO_HEIGHT leaving the
     * height to the SDK. listener, already given container and config by
     * loadNativeExpressBySource, receives all load and render results and places the view. Video
     * creatives use autoplay policy 0 and start muted.
     */
    public static void loadGdtNativeExpressAd(final ADConfig config, Activity activity, SXXLNativeExpressADListener listener) {
        int width = Math.round(DimenUtils.getScreenWidth(activity) * 0.9f);
        ADSize adSize = new ADSize(width, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, config.codeId, listener);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // One ad is requested, which is why SXXLNativeExpressADListener.onADLoaded takes only
        // list.get(0).
        nativeExpressAD.loadAD(1);

    }

    /**
     * listener is both the SDK callback and the holder of the ad; setAdInfo runs before loadAD so
     * onADReceive, onVideoCached and onRenderSuccess can reach interstitialAd and config.
     */
    public static void loadGdtInterstitialAd(final ADConfig config, Activity activity, ADUtils.CPUnifiedInterstitialADListener listener) {
        UnifiedInterstitialAD iad = new UnifiedInterstitialAD(activity, config.codeId, listener);
        listener.setAdInfo(activity, config, iad);
        iad.loadAD();
    }

    /**
     * Creates the splash with a 5000 fetch timeout and keeps it in splashAd so onADLoaded can call
     * showAd; the field is cleared on dismiss or no-ad. adListener is called without a null check,
     * so it must be non-null.
     */
    public static void loadGdtSplashAd(final ADConfig config, final Activity activity, final ADListener adListener, final ViewGroup adContainer) {

        String codeID = config.codeId;

        // The field is reset before construction so onADLoaded always refers to the splash built
        // here once the constructor returns.
        splashAd = null;

        splashAd = new SplashAD(activity, codeID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                adListener.onClose();
                splashAd = null;
            }

            @Override
            public void onNoAD(AdError adError) {
                adListener.onAdFailed2();
                splashAd = null;
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADExposure() {
                // Impressions go through recordAdShow, but adListener.onADShow is not called for
                // this splash.
                recordAdShow(config);
            }

            @Override
            public void onADClicked() {

                App.sendAdEventByUrl(config.traceClick);
            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                App.sendAdEventByUrl(config.traceLoad);
                // Reads the static field, so the splash is shown into adContainer on load.
                splashAd.showAd(adContainer);
            }


        }, 5000);


        // 拉取并展示广告
        splashAd.fetchAndShowIn(adContainer);

    }


    /**
     * listener is the SDK callback; setAdInfo hands it the new ad so its onVideoCached can call
     * showAD once the video is cached, and loading starts only after that.
     */
    public static void loadGdtRewardVideoAd(final ADConfig config, final Activity activity, final VideoRewardVideoADListener listener) {
        RewardVideoAD rewardVideoAD = new RewardVideoAD(activity, config.codeId, listener, true);

        listener.setAdInfo(activity, config, rewardVideoAD);

        rewardVideoAD.loadAD();
    }

    /**
     * Sends a rewarded video request by sourceId: 3 and 4 take the full wrapper, 7 shows a loading
     * toast and calls loadMimoRewardVideoAd, and 8 passes only the inner ADListener to
     * loadVivoRewardVideoAd. A failed lock check or an unknown source reports onAdFailed2 through
     * the inner listener and returns before traceRequest.
     */
    public static void loadRewardVideoBySource(final ADConfig config, final Activity activity, final VideoRewardVideoADListener listener) {

        if( !App.hasLockConfigOrAd() ){
            // Both the wrapper and its inner ADListener may be null; failure is reported only when
            // both are present.
            if( listener != null && VideoRewardVideoADListener.getListener(listener) != null ){
                VideoRewardVideoADListener.getListener(listener).onAdFailed2();
            }
            return;
        }

        switch (config.sourceId) {
            case 3:
                loadTTRewardVideoAd(config, activity, listener);
                break;
            case 4:
                loadGdtRewardVideoAd(config, activity, listener);
                break;
            case 7:
                try {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // The toast is posted through runOnUiThread and skipped for a
                            // finishing or destroyed activity; exceptions from the mimo load are
                            // printed, not rethrown.
                            activity.runOnUiThread(() -> Toast.makeText(activity, "广告加载中....",Toast.LENGTH_SHORT).show());
                    }
                    loadMimoRewardVideoAd(config, activity, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    // getListener dereferences listener, so a null wrapper throws here; the try
                    // then discards the exception and traceRequest is still sent.
                    loadVivoRewardVideoAd(config, activity, VideoRewardVideoADListener.getListener(listener));
                } catch (Exception e) {
                }
                break;
            default:
                if (listener != null && VideoRewardVideoADListener.getListener(listener) != null) {
                    VideoRewardVideoADListener.getListener(listener).onAdFailed2();
                }
                return;
        }
        App.sendAdEventByUrl(config.traceRequest);
    }

    /**
     * Lets one object serve both as the TT splash callback for loadTTSplashAd and as the
     * ADListener for loadGdtSplashAd. Four ADListener methods delegate to AdListenerKt, leaving
     * onClose, onAdFailed2 and the TT splash callbacks to subclasses.
     */
    public abstract static class DefaultSplashAdListener implements TTAdNative.SplashAdListener, ADListener {
        @Override
        public void onAdReady2(View view) {
            AdListenerKt.onAdReady2(this, view);
        }

        @Override
        public void onAdPresent2() {
            AdListenerKt.onAdPresent2(this);
        }

        @Override
        public void onADClick() {
            AdListenerKt.onADClick(this);
        }

        @Override
        public void onADShow() {
            AdListenerKt.onADShow(this);
        }
    }


    /**
     * The callback set all loaders report to. onAdReady2 receives the placed or rendered view for
     * container ads and null from the vivo full-screen loaders; in this file onAdPresent2 is
     * called only by loadMimoRewardVideoAd, when its ad has loaded and before it is shown.
     */
    public interface ADListener {
        void onClose();
        void onAdPresent2();
        void onAdFailed2();
        void onAdReady2(View view);
        void onADClick();
        void onADShow();
    }

    /**
     * Wraps an ADListener for rewarded video. For loadGdtRewardVideoAd it is the SDK callback
     * itself and shows the ad held through setAdInfo; the other rewarded loaders read its inner
     * listener through getListener or call its onADClose.
     */
    public static class VideoRewardVideoADListener implements RewardVideoADListener {

        /**
         * May be null; getListener returns it as is, so callers check the result before use.
         */
        public final ADListener listener;

        public ADConfig config;
        public RewardVideoAD rewardVideoAd;
        public Activity activity;

        public VideoRewardVideoADListener(Activity activity, ADListener listener) {
            this.listener = listener;
            this.activity = activity;
        }

        /**
         * Static accessor that reads the field directly, so a null wrapper throws
         * NullPointerException.
         */
        public static ADListener getListener(VideoRewardVideoADListener listener) {
            return listener.listener;
        }


        /**
         * Must run before the SDK fires onVideoCached, onADShow or onADClick, since those read
         * config without a check.
         */
        public void setAdInfo(Activity activity, ADConfig config, RewardVideoAD rewardVideoAd) {
            this.rewardVideoAd = rewardVideoAd;
            this.config = config;
            this.activity = activity;
        }

        @Override
        public void onADLoad() {
            Logger.log("onADReceive=============1");
        }

        /**
         * The ad is shown only after its video is cached, not on onADLoad; traceLoad is sent at
         * this point too.
         */
        @Override
        public void onVideoCached() {
            App.sendAdEventByUrl(config.traceLoad);
            if (rewardVideoAd != null) {
                rewardVideoAd.showAD();
            }
        }

        @Override
        public void onADShow() {
            // Records the impression with this wrapper's config before notifying the inner
            // listener.
            ADUtils.recordAdShow(config);
            if (listener != null)
                listener.onADShow();
        }

        @Override
        public void onADExpose() {
        }

        @Override
        public void onReward(Map<String, Object> map) {

        }

        @Override
        public void onADClick() {
            App.sendAdEventByUrl(config.traceClick);
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onADClose() {
            // Clearing the ad on close keeps a later cache callback from showing an ad that has
            // already been closed.
            rewardVideoAd = null;
            Logger.log("onADClosed=============1");
            if (listener != null) {
                listener.onClose();
                // hideSystemUi runs only when an inner listener is present.
                App.hideSystemUi(activity);
            }
        }

        @Override
        public void onError(AdError error) {
            // An error also drops the held ad, so no show can follow a failure.
            rewardVideoAd = null;
            if (listener != null) listener.onAdFailed2();
        }
    }


    /**
     * SDK callback for loadGdtInterstitialAd that shows the ad itself: ads whose pattern type is
     * not 2 are shown from onADReceive or onRenderSuccess while isValid holds, and onVideoCached
     * shows unconditionally. No-ad and close destroy the held ad and drop the reference before
     * notifying the inner listener, and close also hides the system UI.
     */
    public static class CPUnifiedInterstitialADListener implements UnifiedInterstitialADListener {

        /**
         * May be null; every call on it in this class is guarded.
         */
        public final ADListener listener;

        public Activity activity;
        public ADConfig config;
        /**
         * Set through setAdInfo before loadAD, and set back to null once the ad reports no fill or
         * is closed.
         */
        public UnifiedInterstitialAD interstitialAd;

        public CPUnifiedInterstitialADListener(Activity activity, ADListener listener) {
            this.listener = listener;
            this.activity = activity;
        }

        public static ADListener getListener(ADUtils.CPUnifiedInterstitialADListener listener) {
            return listener.listener;
        }

        public void setAdInfo(Activity activity, ADConfig config, UnifiedInterstitialAD interstitialAd) {
            this.interstitialAd = interstitialAd;
            this.config = config;
            this.activity = activity;
        }

        @Override
        public void onADReceive() {
            Logger.log("onADReceive=============");
            App.sendAdEventByUrl(config.traceLoad);
            // For pattern type 2 nothing is shown here; showing for other types also requires the
            // ad to report isValid.
            if( interstitialAd.getAdPatternType() != 2 ){
                Logger.log("onADReceive=============1");
                if( interstitialAd != null && interstitialAd.isValid() ){
                    interstitialAd.show();
                }
            }
        }

        @Override
        public void onVideoCached() {
            Logger.log("onVideoCached=============1");
            // traceLoad is sent here as well as in onADReceive, so a video ad that reaches this
            // point is traced on both callbacks.
            App.sendAdEventByUrl(config.traceLoad);
            interstitialAd.show();
        }

        @Override
        public void onNoAD(AdError adError) {
            // Any exception from destroy is ignored so the reference is still cleared and failure
            // is still reported.
            try {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
            } catch (Exception e) {
            }
            interstitialAd = null;
            if (listener != null) {
                listener.onAdFailed2();
            }
        }

        @Override
        public void onADOpened() {
            Logger.log("onADOpened=============1");
        }

        @Override
        public void onADExposure() {
            Logger.log("onADExposure=============1");
            // Exposure is the point where the daily counter is bumped and traceShow sent, not
            // onADOpened.
            ADUtils.recordAdShow(config);
            if (listener != null)
                listener.onADShow();
        }

        @Override
        public void onADClicked() {
            App.sendAdEventByUrl(config.traceClick);
            Logger.log("onADClicked=============1");
        }

        @Override
        public void onADLeftApplication() {
            Logger.log("onADLeftApplication=============1");
        }

        @Override
        public void onADClosed() {
            // The ad is destroyed and released before onClose so the caller may start a new load
            // from its close callback.
            try {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
            } catch (Exception e) {
            }
            interstitialAd = null;
            Logger.log("onADClosed=============1");
            if (listener != null) {
                listener.onClose();
            }
            App.hideSystemUi(activity);
        }

        @Override
        public void onRenderSuccess() {
            // Applies the same pattern-type and isValid rule as onADReceive before showing.
            if( interstitialAd.getAdPatternType() != 2 ){
                Logger.log("onADReceive=============1");
                if( interstitialAd != null && interstitialAd.isValid() ){
                    interstitialAd.show();
                }
            }
        }

        @Override
        public void onRenderFail() {
            Logger.log("onRenderFail=============1");
        }
    }

    /**
     * Loads a mimo TemplateAd and on success shows it directly inside container. Dismissal and
     * render failure destroy it before notifying adListener, and a load failure destroys it inside
     * a try, logging any exception. adListener may be null; each call is guarded.
     */
    public static void loadTemplateAd(final ADConfig config, final Activity activity,
                                      final ViewGroup container, final ADListener adListener) {
        TemplateAd templateAd = new TemplateAd();
        templateAd.load(config.codeId, new TemplateAd.TemplateAdLoadListener() {
            @Override
            public void onAdLoaded() {
                App.sendAdEventByUrl(config.traceLoad);
                // traceLoad is sent before show so a load is reported even if rendering then
                // fails.
                templateAd.show(container, new TemplateAd.TemplateAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        recordAdShow(config);
                        if(adListener!=null){
                            adListener.onADShow();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        App.sendAdEventByUrl(config.traceClick);
                        if(adListener!=null){
                            adListener.onADClick();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        // The template is destroyed before onClose so its resources are released
                        // before the caller reacts.
                        templateAd.destroy();
                        if(adListener!=null){
                            adListener.onClose();
                        }
                    }

                    @Override
                    public void onAdRenderFailed(int errCode, String errMsg) {
                        templateAd.destroy();
                        if(adListener!=null){
                            adListener.onAdFailed2();
                        }
                    }


                });
            }

            @Override
            public void onAdLoadFailed(int errCode, String errMsg) {
                try{
                    // destroy is wrapped here because the load failed; the exception is printed
                    // and failure is still reported.
                    templateAd.destroy();
                }catch (Exception e){
                    e.printStackTrace();
                }
                Logger.log("onAdShow======xx" + errMsg);
                if(adListener!=null){
                    adListener.onAdFailed2();
                }
            }
        });
    }


    /**
     * Shows the banner in container right after loading. It is destroyed on close, on render
     * failure and on load failure.
     */
    public static void loadMimoBannerAd(final ADConfig config,
                                        final Activity activity, final ADListener adListener,
                                        final ViewGroup container) {
        final BannerAd bannerAd = new BannerAd();
        final String adCode = config.codeId;
        bannerAd.loadAd(adCode, new BannerAd.BannerLoadListener() {
            @Override
            public void onBannerAdLoadSuccess() {

                // traceLoad is not sent for this banner; only impressions and clicks are reported.
                bannerAd.showAd(activity, container, new BannerAd.BannerInteractionListener() {
                    @Override
                    public void onAdShow() {
                        ADUtils.recordAdShow(config);
                        if (adListener != null) {
                            adListener.onADShow();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        // Clicks are only traced; adListener.onADClick is not called.
                        App.sendAdEventByUrl(config.traceClick);
                    }

                    @Override
                    public void onAdDismiss() {
                        bannerAd.destroy();
                        if (adListener != null) {
                            adListener.onClose();
                        }
                    }

                    @Override
                    public void onRenderSuccess() {
                    }

                    @Override
                    public void onRenderFail(int errCode, String msg) {
                        bannerAd.destroy();
                        if (adListener != null) {
                            adListener.onAdFailed2();
                        }
                    }

                });

            }

            @Override
            public void onAdLoadFailed(int errCode, String errMsg) {
                bannerAd.destroy();
                if (adListener != null) {
                    adListener.onAdFailed2();
                }
            }
        });
    }


    /**
     * Loads a mimo InterstitialAd and shows it on activity straight after load. The instance is
     * destroyed on close, render failure or load failure, so each call works with a fresh one;
     * adListener is optional.
     */
    public static void loadMimoInterstitialAd(final ADConfig config,
                                              final Activity activity,
                                              final ADListener adListener) {

        final InterstitialAd mimoInterstitial = new InterstitialAd();
        final String adCode = config.codeId;
        mimoInterstitial.loadAd(adCode, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoadSuccess() {
                App.sendAdEventByUrl(config.traceLoad);
                mimoInterstitial.show(activity, new InterstitialAd.InterstitialAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        ADUtils.recordAdShow(config);
                        if (adListener != null)
                            adListener.onADShow();
                    }

                    @Override
                    public void onAdClick() {
                        // Clicks are only traced; adListener.onADClick is not called.
                        App.sendAdEventByUrl(config.traceClick);
                    }

                    @Override
                    public void onAdClosed() {
                        // Destroyed before onClose so the interstitial's resources are released
                        // before the caller reacts.
                        mimoInterstitial.destroy();
                        if (adListener != null)
                            adListener.onClose();
                    }

                    @Override
                    public void onVideoStart() {
                    }

                    @Override
                    public void onVideoResume() {
                    }

                    @Override
                    public void onVideoPause() {
                    }

                    @Override
                    public void onVideoEnd() {
                    }

                    @Override
                    public void onRenderFail(int errCode, String msg) {
                        mimoInterstitial.destroy();
                        if (adListener != null)
                            adListener.onAdFailed2();
                    }
                });
            }

            @Override
            public void onAdLoadFailed(int errCode, String errMsg) {
                mimoInterstitial.destroy();
                if (adListener != null)
                    adListener.onAdFailed2();
            }
        });
    }

    /**
     * Loads a mimo RewardVideoAd and shows it at once. onAdPresent2 fires on load, before showAd,
     * while onAdPresent maps to an impression and onADShow. Dismissal, show failure and load
     * failure all recycle the instance; the reward and video-progress callbacks are empty.
     */
    public static void loadMimoRewardVideoAd(final ADConfig config, final Activity activity, final VideoRewardVideoADListener listener) {


        final RewardVideoAd mimoRewardVideo = new RewardVideoAd();
        final String adCode = config.codeId;
        mimoRewardVideo.loadAd(adCode, new RewardVideoAd.RewardVideoLoadListener() {

            @Override
            public void onAdLoadSuccess() {
                App.sendAdEventByUrl(config.traceLoad);
                // Every callback here requires both the wrapper and its inner ADListener to be
                // non-null before calling on.
                if (listener != null && VideoRewardVideoADListener.getListener(listener) != null) {
                    VideoRewardVideoADListener.getListener(listener).onAdPresent2();
                }
                mimoRewardVideo.showAd(activity, new RewardVideoAd.RewardVideoInteractionListener() {
                    @Override
                    public void onAdPresent() {
                        ADUtils.recordAdShow(config);
                        if (listener != null && VideoRewardVideoADListener.getListener(listener) != null) {
                            VideoRewardVideoADListener.getListener(listener).onADShow();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        App.sendAdEventByUrl(config.traceClick);
                        if (listener != null && VideoRewardVideoADListener.getListener(listener) != null) {
                            VideoRewardVideoADListener.getListener(listener).onADClick();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        mimoRewardVideo.recycle();
                        if (listener != null && VideoRewardVideoADListener.getListener(listener) != null) {
                            // Routed through the wrapper's onADClose instead of the inner onClose,
                            // so the wrapper also clears its ad field and calls hideSystemUi.
                            listener.onADClose();
                        }
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        mimoRewardVideo.recycle();
                        if (listener != null && VideoRewardVideoADListener.getListener(listener) != null) {
                            VideoRewardVideoADListener.getListener(listener).onAdFailed2();
                        }
                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onPicAdEnd() {

                    }

                    @Override
                    public void onReward() {

                    }
                });
            }

            @Override
            public void onAdLoadFailed(int errCode, String errMsg) {
                mimoRewardVideo.recycle();
                if (listener != null && VideoRewardVideoADListener.getListener(listener) != null) {
                    VideoRewardVideoADListener.getListener(listener).onAdFailed2();
                }
            }

            @Override
            public void onAdRequestSuccess() {

            }
        });
    }

    /**
     * Only sources 3 and 4 load a splash, each sending traceRequest first. Java matches cases by
     * value, so listing default first does not change which branch runs. Source 5 falls to default
     * and leaves listener uncalled; any other source reports onAdFailed2. The lock check calls
     * listener without a null guard.
     */
    public static void loadSplashBySource(
            ADConfig config, Activity activity,
            ADUtils.DefaultSplashAdListener listener, ViewGroup container) {

        if( !App.hasLockConfigOrAd() ){
            listener.onAdFailed2();
            return;
        }

        switch (config.sourceId) {
            default:
                if (config.sourceId != 5 && listener != null) {
                    listener.onAdFailed2();
                }
                break;
            case 3:
                App.sendAdEventByUrl(config.traceRequest);
                loadTTSplashAd(config, activity, listener);
                break;
            case 4:
                App.sendAdEventByUrl(config.traceRequest);
                loadGdtSplashAd(config, activity, listener, container);
                break;
        }
    }

    /**
     * Loads a vivo native express ad with video policy 1 and a width of targetWidth, where 0
     * becomes 320. On ready it passes the view to onAdReady2 first, then attaches empty media
     * callbacks and replaces container's contents with the view.
     */
    public static void loadVivoNativeExpressAd(final ADConfig config,
                                               final Activity activity,
                                               final ViewGroup container, final ADListener adListener,
                                               int targetWidth) {

        String adCode = config.codeId;
        final AdParams.Builder adParamsBuilder = new AdParams.Builder(adCode);
        adParamsBuilder.setVideoPolicy(1);
        if (targetWidth == 0) {
            targetWidth = 320;
        }
        adParamsBuilder.setNativeExpressWidth(targetWidth);

        UnifiedVivoNativeExpressAd unifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd(activity,
                adParamsBuilder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                App.sendAdEventByUrl(config.traceLoad);
                // onAdReady2 runs before the view is in container, so the caller cannot rely on it
                // having a parent yet.
                if (adListener != null)
                    adListener.onAdReady2(vivoNativeExpressView);
                if (vivoNativeExpressView != null) {
                    vivoNativeExpressView.setMediaListener(new MediaListener() {
                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoPlay() {

                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoCompletion() {

                        }

                        @Override
                        public void onVideoError(VivoAdError vivoAdError) {

                        }

                        @Override
                        public void onVideoCached() {

                        }
                    });
                    // Clearing first leaves the new ad as container's only child.
                    container.removeAllViews();
                    container.addView(vivoNativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));


                }
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                ADUtils.recordAdShow(config);
                if (adListener != null)
                    adListener.onADShow();
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                if (adListener != null)
                    adListener.onClose();
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                App.sendAdEventByUrl(config.traceClick);
                if (adListener != null)
                    adListener.onADClick();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                if (adListener != null)
                    adListener.onAdFailed2();
            }


        });
        unifiedVivoNativeExpressAd.loadAd();

    }
    /**
     * SDK callback for loadGdtNativeExpressAd, and the holder of container and config for every
     * source in loadNativeExpressBySource. On load it makes container visible, clears it, detaches
     * and renders the first view, then adds it; onRenderSuccess passes that view to onAdReady2. No
     * fill and render failure destroy the held view and report failure.
     */
    public static class SXXLNativeExpressADListener implements NativeExpressAD.NativeExpressADListener {
        /**
         * May be null in the failure and close callbacks, which check it; onRenderSuccess calls it
         * without a check.
         */
        public final ADListener listener;

        public ViewGroup container;
        public ADConfig config;

        public SXXLNativeExpressADListener(ADListener listener) {
            this.listener = listener;
        }

        /**
         * The view from the latest load, kept so failure callbacks can destroy it.
         */
        public NativeExpressADView adView;

        /**
         * Must be called before loading, since onADLoaded and the trace callbacks read container
         * and config.
         */
        public void setContainer(ViewGroup container, ADConfig config) {
            this.container = container;
            this.config = config;
        }

        @Override
        public void onNoAD(AdError adError) {
            try {
                if (adView != null) {
                    adView.destroy();
                    adView = null;
                }
            } catch (Exception e) {
            }
            if (listener != null) listener.onAdFailed2();
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            try {
                if (adView != null) {
                    adView.destroy();
                    adView = null;
                }
            } catch (Exception e) {
            }
            if (listener != null) listener.onAdFailed2();
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            listener.onAdReady2(nativeExpressADView);
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            // Exposure sends traceShow directly rather than calling recordAdShow, so daily
            // counters are not incremented for this source.
            App.sendAdEventByUrl(config.traceShow);
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            App.sendAdEventByUrl(config.traceClick);
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            if (listener != null) listener.onClose();
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            App.sendAdEventByUrl(config.traceLoad);
            // A container that was hidden or gone is made visible before the ad is placed.
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            // One ad was requested, so only the first view is used.
            adView = list.get(0);
            if( adView != null ){
                // Detached first because addView rejects a view that still has a parent.
                ViewGroup adViewParent = (ViewGroup) adView.getParent();
                if( adViewParent != null ){
                    adViewParent.removeView(adView);
                }
                adView.render();
            }

            if (container != null)
                container.addView(adView);
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

        }
    }
}
