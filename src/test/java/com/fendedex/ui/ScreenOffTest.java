/*
 * Tests what the app starts when the screen turns off, and how the one-pixel window reacts when
 * the screen comes back on. setUp initialises the TT ad SDK, marks the PowerManager as not
 * interactive, broadcasts ACTION_SCREEN_OFF and idles. It then takes the two started intents in
 * order: the lock splash first, then the one-pixel window. Each test builds its activity from one
 * of those intents. tearDown stops the backend and clears the static App.lockConfig.
 */
package com.fendedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.fendedex.App;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.utils.TTAdManagerHolder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreenOffTest {

    private BackendStandIn backend;
    private Application app;
    private Intent onePixel, lockSplash;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        TTAdManagerHolder.initAdSdk(app, "tt-app");
        // The power state is set to match the broadcast, so code that checks PowerManager and code
        // that reacts to the intent both see the screen as off.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity consumes intents in start order, so swapping these two lines
        // would swap the intents.
        lockSplash = shadowOf(app).getNextStartedActivity();
        onePixel = shadowOf(app).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        backend.stop();
        App.lockConfig = null;
    }

    @Test
    public void lockSplashShowsTheLockConfigsAdAndCloses() {
        assertEquals(LockerSplashActivity.class.getName(), lockSplash.getComponent().getClassName());
        // The lock splash must work without the main config; its ad comes from App.lockConfig.
        assertNull(App.mainConfig);
        LockerSplashActivity splash = Robolectric.buildActivity(LockerSplashActivity.class, lockSplash).setup().get();
        // Waits until an ad placeholder has been placed in the splash container; by then the lock
        // config has arrived with enable set to 1.
        Backend.await(() -> CleanDialogTest.placeholderIn(splash.mSplashContainer) != null);
        assertEquals(1, App.lockConfig.enable);
        assertFalse(splash.isFinishing());
        // Six seconds of main-looper time must be enough for the splash to finish on its own.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onePixelWindowStaysWhileTheScreenIsOffAndFinishesWhenItIsOn() {
        assertEquals(OnePiexlActivity.class.getName(), onePixel.getComponent().getClassName());
        OnePiexlActivity window = Robolectric.buildActivity(OnePiexlActivity.class, onePixel).setup().get();
        // A window width of 1 is the one-pixel size the activity sets on its own window.
        assertEquals(1, window.getWindow().getAttributes().width);
        assertFalse(window.isFinishing());

        // Power state and broadcast are switched together, mirroring setUp, so the window sees the
        // screen as on and finishes.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertTrue(window.isFinishing());
    }
}
