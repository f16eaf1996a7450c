/*
 * Tests the launch flow through a Phone helper. launch starts the app, runUntil and step advance
 * it, reached records the names of activities shown, and activity holds the current one. Cases
 * cover a first launch that reaches home with a user id and gold from the backend, and a launch
 * without network that toasts and ends. A test channel brings up a privacy dialog whose buttons
 * either continue or end the app. A second launch uses the cached config with the backend stopped,
 * each splash source of slot 2 leads to a single home screen, and a splash that fails to start
 * still goes home. The backend runs per test, and the static channel is restored afterwards.
 */
package com.fendedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.fendedex.App;
import com.fendedex.Phone;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.bean.ADConfig;
import com.zt.idiom.BasicApplication;
import com.zt.idiom.app.manager.UserInfoManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Captured when the test instance is created, so tearDown can undo the change made by
     * privacyPrompt.
     */
    private final String channel = BasicApplication.channel_codo;
    private BackendStandIn backend;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        BasicApplication.channel_codo = channel;
    }

    @Test
    public void firstLaunchReachesHomeWithTheBackendsGold() {
        Phone phone = new Phone(true);
        phone.launch();
        phone.runUntil(phone::atHome);

        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), phone.reached);
        assertTrue(UserInfoManager.getInstance().getUserId() > 0);
        assertEquals("0", ((MainActivity) phone.activity).tv_gold_sum.getText().toString());
        // The backend must have received a show trace for slot 2, meaning the splash ad was
        // reported as shown.
        assertTrue(backend.traces.stream().anyMatch(url -> url.contains("slot=2") && url.contains("stage=show")));
    }

    @Test
    public void noNetworkToastsAndEnds() {
        // With Phone(false) the launch stays on SplashActivity, shows the toast and ends.
        Phone phone = new Phone(false);
        phone.launch();
        phone.runUntil(phone::ended);

        assertEquals("无网络请检查你的网络", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("SplashActivity"), phone.reached);
    }

    private Phone privacyPrompt() {
        // With this channel the launch stops on a dialog before going on, which both privacy tests
        // then answer.
        BasicApplication.channel_codo = "WORD_1_TEST_8";
        Phone phone = new Phone(true);
        phone.launch();
        phone.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        return phone;
    }

    @Test
    public void privacyConfirmGoesOnHome() {
        Phone phone = privacyPrompt();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's gist text must mention the app's own name.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_gist)).getText().toString()
                .contains(RuntimeEnvironment.getApplication().getString(R.string.app_name)));
        dialog.findViewById(R.id.confirm).performClick();
        phone.runUntil(phone::atHome);

        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), phone.reached);
    }

    @Test
    public void privacyCancelEndsTheApp() {
        Phone phone = privacyPrompt();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        phone.runUntil(phone::ended);

        assertEquals(Collections.singletonList("SplashActivity"), phone.reached);
    }

    @Test
    public void secondLaunchUsesTheCachedConfigAndOpensHomeOnce() {
        Phone phone = new Phone(true);
        phone.launch();
        phone.runUntil(phone::atHome);
        phone.activity.finish();
        phone.step();
        // a new process: the statics are gone, the app starts again; the backend is gone too
        App.mainConfig = null;
        // Re-running the Application's onCreate sets up the static state again after mainConfig
        // was cleared.
        RuntimeEnvironment.getApplication().onCreate();
        backend.stop();

        phone.launch();
        // Four reached entries means the second Splash-then-Main pair has happened; 40 further
        // steps prove that no second MainActivity follows.
        phone.runUntil(() -> phone.reached.size() == 4);
        for (int i = 0; i < 40; i++) phone.step();

        assertEquals(Arrays.asList("SplashActivity", "MainActivity", "SplashActivity", "MainActivity"), phone.reached);
        assertEquals("0", ((MainActivity) phone.activity).tv_gold_sum.getText().toString());
    }

    /**
     * Counts show traces for slot 2, the splash slot, among the backend's traces.
     */
    private long splashShows() {
        return backend.traces.stream().filter(url -> url.contains("slot=2") && url.contains("stage=show")).count();
    }

    /** On later launches each splash source of slot2 shows its ad, then home once: image, GDT, vivo; an unknown one skips to home. */
    @Test
    public void everySplashSourceEndsOnHomeOnce() {
        Phone phone = new Phone(true);
        phone.launch();
        phone.runUntil(phone::atHome);
        Backend.await(() -> splashShows() == 1);
        // Each pass changes the cached slot-2 ad and relaunches. Source 1 uses an image resource
        // URI as its code id, and the other sources use "splash" plus the number.
        for (int source : new int[]{1, 4, 8, 9}) {
            ADConfig ad = App.mainConfig.ad.slot2.get(0);
            ad.sourceId = source;
            ad.codeId = source == 1 ? "android.resource://com.fendedex/drawable/welcome" : "splash" + source;
            long shows = splashShows();
            // A one-element array lets the lambda record whether the skip button ever showed a
            // text ending in "s", which is expected only for source 1.
            boolean[] countdown = {false};
            phone.activity.finish();
            phone.step();
            phone.launch();
            phone.runUntil(() -> {
                if (phone.activity instanceof SplashActivity) {
                    countdown[0] |= ((SplashActivity) phone.activity).splash_bn.getText().toString().endsWith("s");
                }
                return phone.activity instanceof MainActivity;
            });
            for (int i = 0; i < 40; i++) phone.step();
            assertEquals(MainActivity.class, phone.activity.getClass());
            assertEquals(source == 1, countdown[0]);
            // Every source except 9 adds one show trace; source 9 adds none because it goes
            // straight to home.
            Backend.await(() -> splashShows() == shows + (source == 9 ? 0 : 1));
        }
        // Ten entries: two from the first launch plus one Splash and one Main for each of the four
        // sources.
        assertEquals(10, phone.reached.size());
    }

    /** A splash ad that throws while starting, here on a trace address with no scheme, still ends on home. */
    @Test
    public void aSplashAdThatFailsToStartGoesOnHome() {
        Phone phone = new Phone(true);
        phone.launch();
        phone.runUntil(phone::atHome);
        ADConfig ad = App.mainConfig.ad.slot2.get(0);
        // Source 4 with this trace value makes starting the ad throw, and the launch must still
        // reach home just once.
        ad.sourceId = 4;
        ad.traceRequest = "trace";
        phone.activity.finish();
        phone.step();
        phone.launch();
        phone.runUntil(phone::atHome);

        assertEquals(Arrays.asList("SplashActivity", "MainActivity", "SplashActivity", "MainActivity"), phone.reached);
    }
}
