/*
 * Tests the ad entry points in ADUtils and App across ad sources and styles. Each loaded ad
 * appears as an AdPlaceholder found by walking the activity's content view. Every config's trace
 * URLs point at the backend and carry the tag and stage, so traces(tag) recovers which stages were
 * reported, whatever order they arrived in. The tests cover feed and banner ads in containers,
 * full-screen and reward ads that close after play, splash ads, and failures for a missing config
 * or an unknown source. They also cover the per-style daily counters and randomChance. setUp
 * starts the backend, initialises the TT SDK, builds a plain Activity and installs an empty
 * config; tearDown clears it again.
 */
package com.fendedex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.MainConfig;
import com.fendedex.bean.SDKADConfig;
import com.qq.e.comm.util.AdPlaceholder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ADUtilsTest {

    /** Counts the callbacks; places a handed-over view in its container, as the app's dialogs do. */
    static class Listener implements ADUtils.ADListener {
        final ViewGroup container;
        /**
         * The number of onClose and onAdFailed2 calls received.
         */
        int closed, failed;

        Listener(ViewGroup container) {
            this.container = container;
        }

        @Override
        public void onAdReady2(View view) {
            // With a null container the view is ignored, for ads that place themselves.
            if (container != null) {
                container.removeAllViews();
                container.addView(view);
            }
        }

        @Override
        public void onClose() {
            closed++;
        }

        @Override
        public void onAdFailed2() {
            failed++;
        }

        @Override
        public void onAdPresent2() {
        }

        @Override
        public void onADClick() {
        }

        @Override
        public void onADShow() {
        }
    }

    private BackendStandIn backend;
    private Activity activity;
    private String baseUrl;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        TTAdManagerHolder.initAdSdk(App.getInstance(), "tt-app");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        App.mainConfig = new MainConfig();
        App.mainConfig.ad = new SDKADConfig();
    }

    @After
    public void tearDown() {
        backend.stop();
        App.mainConfig = null;
    }

    /**
     * Builds a config whose code id is the tag and whose four trace URLs differ only in stage. For
     * example, tag "feed3" gives a request trace of base_url + "api/trace?ad=feed3&stage=request".
     */
    private ADConfig ad(String tag, int sourceId, int adStyle) {
        ADConfig config = new ADConfig();
        config.sourceId = sourceId;
        config.codeId = tag;
        config.adStyle = adStyle;
        config.traceRequest = baseUrl + "api/trace?ad=" + tag + "&stage=request";
        config.traceLoad = baseUrl + "api/trace?ad=" + tag + "&stage=load";
        config.traceShow = baseUrl + "api/trace?ad=" + tag + "&stage=show";
        config.traceClick = baseUrl + "api/trace?ad=" + tag + "&stage=click";
        return config;
    }

    /**
     * Adds a fresh container to the activity's content view, so the ad is attached to the window
     * and shown() can find it.
     */
    private FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        return container;
    }

    /**
     * Searches depth-first and returns the first AdPlaceholder in child order, or null if the tree
     * holds none.
     */
    private static AdPlaceholder placeholderIn(View view) {
        if (view instanceof AdPlaceholder) return (AdPlaceholder) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdPlaceholder found = placeholderIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Idles the main looper twice and then searches the content view. A null result is used to
     * assert that a full-screen ad has gone.
     */
    private AdPlaceholder shown() {
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        return placeholderIn(activity.findViewById(android.R.id.content));
    }

    private List<String> traces(String tag) {
        List<String> stages = new ArrayList<>();
        // The loop runs while holding backend.traces' monitor.
        synchronized (backend.traces) {
            for (String trace : backend.traces) {
                // Matching "ad=tag&" with the ampersand keeps "cp3" from also matching "cp30";
                // everything after "stage=" is taken as the stage.
                if (trace.contains("ad=" + tag + "&")) stages.add(trace.substring(trace.indexOf("stage=") + 6));
            }
        }
        // Sorting makes the comparison independent of the order in which traces arrive.
        Collections.sort(stages);
        return stages;
    }

    private void assertTraces(String tag, String... stages) {
        // Waits for at least as many traces as expected, then compares the sorted lists. Repeats
        // count, and an extra or unexpected stage fails the test.
        Backend.await(() -> traces(tag).size() >= stages.length);
        List<String> expected = new ArrayList<>(Arrays.asList(stages));
        Collections.sort(expected);
        assertEquals(tag, expected, traces(tag));
    }

    private void play() {
        // Advances the main clock by AdPlaceholder.PLAY_MS, enough for a placeholder to finish
        // playing and close.
        ShadowLooper.idleMainLooper(AdPlaceholder.PLAY_MS, TimeUnit.MILLISECONDS);
    }

    @Test
    public void feedAndBannerAdsBySourceFillTheirContainerAndReportTraces() {
        for (int source : new int[]{3, 4, 7, 8}) {
            FrameLayout container = container();
            Listener listener = new Listener(container);
            String tag = "feed" + source;
            ADUtils.loadNativeExpressAd(ad(tag, source, 0), activity, new ADUtils.SXXLNativeExpressADListener(listener), container);
            shown();
            AdPlaceholder ad = placeholderIn(container);
            assertNotNull(tag, ad);
            ad.performClick();
            assertTraces(tag, "request", "load", "show", "click");
            assertEquals(0, listener.failed);
        }
        for (int source : new int[]{3, 7, 8}) {
            FrameLayout container = container();
            Listener listener = new Listener(null);
            String tag = "banner" + source;
            ADUtils.loadBannerAdBySource(ad(tag, source, 0), activity, listener, container);
            shown();
            AdPlaceholder ad = placeholderIn(container);
            assertNotNull(tag, ad);
            ad.performClick();
            // the MiMo banner sends no load trace
            if (source == 7) assertTraces(tag, "request", "show", "click");
            else assertTraces(tag, "request", "load", "show", "click");
            // Clicking the placeholder's second child must remove the banner and leave the
            // container empty.
            ad.getChildAt(1).performClick();
            assertEquals(tag, 0, container.getChildCount());
        }
    }

    @Test
    public void fullScreenAdsBySourcePlayOverTheActivityThenClose() {
        // Source 0 here stands for the vivo interstitial video path, loaded with source 8 and
        // style 2; it reports no request trace.
        for (int source : new int[]{3, 4, 7, 8, 0}) {
            Listener listener = new Listener(null);
            String tag = "cp" + source;
            if (source == 0) {
                ADUtils.loadVivoInterstitialVideoAd(ad(tag, 8, 2), activity, listener);
            } else {
                ADUtils.loadInterstitialBySource(ad(tag, source, 2), activity, new ADUtils.CPUnifiedInterstitialADListener(activity, listener));
            }
            AdPlaceholder ad = shown();
            assertNotNull(tag, ad);
            ad.performClick();
            if (source == 0) assertTraces(tag, "load", "show", "click");
            else assertTraces(tag, "request", "load", "show", "click");
            // A full-screen ad closes only after play, exactly once, and its placeholder is gone
            // afterwards.
            assertEquals(0, listener.closed);
            play();
            assertEquals(tag, 1, listener.closed);
            assertNull(tag, shown());
        }
    }

    @Test
    public void rewardVideoBySourceEndsInTheListenersClose() {
        for (int source : new int[]{3, 4, 7, 8}) {
            Listener listener = new Listener(null);
            String tag = "jl" + source;
            App.showRewardAd(activity, ad(tag, source, 6), listener);
            AdPlaceholder ad = shown();
            assertNotNull(tag, ad);
            ad.performClick();
            assertTraces(tag, "request", "load", "show", "click");
            play();
            assertEquals(tag, 1, listener.closed);
            assertEquals(0, listener.failed);
            assertNull(tag, shown());
        }
        // Each of the four reward shows adds one to today's reward counter.
        assertEquals(4, ADUtils.getDailyCount(activity, "today_jl_ad_count"));
    }

    @Test
    public void splashBySourceEndsInItsClose() {
        for (int source : new int[]{3, 4}) {
            String tag = "splash" + source;
            App.mainConfig.ad.slot2 = Collections.singletonList(ad(tag, source, 0));
            App.showSplashAd(activity, 10001, null);
            AdPlaceholder ad = shown();
            assertNotNull(tag, ad);
            ad.performClick();
            assertTraces(tag, "request", "load", "show", "click");
            // After 5000 ms the splash has removed itself, leaving the content view with no
            // children.
            ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
            assertNull(tag, shown());
            assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
        // The skip case: clicking the placeholder's second child removes the splash at once,
        // without waiting.
        App.mainConfig.ad.slot2 = Collections.singletonList(ad("skip", 3, 0));
        App.showSplashAd(activity, 12345, null);
        shown().getChildAt(1).performClick();
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void noAdConfigOrAnUnknownSourceFails() {
        // First round: no config at all with known source 3. Second round: an empty config with
        // unknown source 9. Feed, interstitial and reward must each fail once in both rounds.
        for (MainConfig config : new MainConfig[]{null, App.mainConfig}) {
            App.mainConfig = config;
            int source = config == null ? 3 : 9;
            String tag = "none" + source;
            Listener feed = new Listener(null), cp = new Listener(null), jl = new Listener(null), banner = new Listener(null);
            ADUtils.loadNativeExpressAd(ad(tag, source, 0), activity, new ADUtils.SXXLNativeExpressADListener(feed), container());
            ADUtils.loadInterstitialBySource(ad(tag, source, 2), activity, new ADUtils.CPUnifiedInterstitialADListener(activity, cp));
            App.showRewardAd(activity, ad(tag, source, 6), jl);
            // A one-element array lets the anonymous listener count splash failures.
            int[] splash = new int[1];
            // Splash is tried with the round's source and with source 5. Without a config both
            // fail, giving 2; with the empty config only source 9 fails, giving 1.
            for (int splashSource : new int[]{source, 5}) {
                ADUtils.loadSplashBySource(ad(tag, splashSource, 0), activity, new ADUtils.DefaultSplashAdListener() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onAdFailed2() {
                        splash[0]++;
                    }

                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onSplashAdLoad(com.bytedance.sdk.openadsdk.TTSplashAd ad) {
                    }

                    @Override
                    public void onTimeout() {
                    }
                }, container());
            }
            // The banner with the unknown source must call neither onAdFailed2 nor onClose.
            if (config != null) ADUtils.loadBannerAdBySource(ad(tag, source, 0), activity, banner, container());
            assertNull(shown());
            assertEquals(1, feed.failed);
            assertEquals(1, cp.failed);
            assertEquals(1, jl.failed);
            assertEquals(config == null ? 2 : 1, splash[0]);
            assertEquals(0, banner.failed + banner.closed);
            // The marker must be the tag's only trace, which shows that none of the failed loads
            // sent a trace of its own.
            App.sendAdEventByUrl(baseUrl + "api/trace?ad=" + tag + "&stage=marker");
            assertTraces(tag, "marker");
        }
    }

    @Test
    public void dailyCountersCountPerStyleAndStartAgainOnANewDay() {
        // Styles 2, 2, 6, 7 and 0: the two style-2 shows count as interstitial, styles 6 and 7
        // each count as reward, style 0 counts as neither, and all five send a show trace.
        for (int style : new int[]{2, 2, 6, 7, 0}) {
            ADUtils.recordAdShow(ad("count", 3, style));
        }
        assertEquals(2, ADUtils.getDailyCount(activity, "today_cp_ad_count"));
        assertEquals(2, ADUtils.getDailyCount(activity, "today_jl_ad_count"));
        assertTraces("count", "show", "show", "show", "show", "show");

        // Overwriting the stored date key makes the next recordAdShow start the counts over, so
        // one reward show and one interstitial show then read 1 each.
        SPUtil.put("date_4_count ", "yesterday");
        ADUtils.recordAdShow(ad("count", 3, 6));
        ADUtils.recordAdShow(ad("count", 3, 2));
        assertEquals(1, ADUtils.getDailyCount(activity, "today_jl_ad_count"));
        assertEquals(1, ADUtils.getDailyCount(activity, "today_cp_ad_count"));

        // Over 1000 calls, randomChance must come out true between 401 and 599 times, about half.
        int heads = 0;
        for (int i = 0; i < 1000; i++) {
            if (ADUtils.randomChance(activity)) heads++;
        }
        assertTrue(heads > 400 && heads < 600);
    }
}
