/*
 * Checks the top bar fragment after a full launch has reached home, so that gold, energy and level
 * are already loaded. setUp starts the backend, drives a Phone launch to home, then builds a
 * FragmentContainerActivity that creates the bar from its class name and keeps that fragment.
 * tearDown stops the backend. Each test then clicks the bar's views or calls it directly, idles
 * the main looper, and checks broadcast receivers, labels, started intents, toasts, the energy
 * dialog and the module reports the backend records.
 */
package com.fendedex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fendedex.App;
import com.fendedex.Phone;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.base.FragmentContainerActivity;
import com.fendedex.utils.ViewUtil;
import com.fendedex.widget.TiliDialog;
import com.zt.idiom.app.manager.UserInfoManager;
import com.zt.idiom.app.ui.SettingActivity;
import com.zt.idiom.app.ui.WithdrawActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The top bar, hosted as the finish screen will host it, after the app has reached home. */
@RunWith(RobolectricTestRunner.class)
public class TitleFragmentTest {
    /**
     * A fresh backend for each test, stopped in tearDown, so one test's server state cannot reach
     * the next.
     */
    private BackendStandIn backend;
    private FragmentContainerActivity activity;
    private TitleFragment title;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        // The launch must reach home before the container is built, because the bar shows gold and
        // energy that the launch loads.
        Phone phone = new Phone(true);
        phone.launch();
        phone.runUntil(phone::atHome);
        // The container instantiates the fragment named by the "className" extra, which is why the
        // cast below to TitleFragment holds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("className", TitleFragment.class.getName());
        activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        title = (TitleFragment) activity.fragment;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void tap(View view) {
        // Clearing lastClickTime first means a tap that closely follows another one is not
        // measured against it, so every tap in a test takes effect.
        ViewUtil.lastClickTime = 0;
        view.performClick();
        // Idling runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts registered TiliReceiver instances by reading LocalBroadcastManager's private
     * mReceivers map through reflection, because the manager offers no public query for this.
     */
    private long tiliReceivers() throws ReflectiveOperationException {
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        Map<?, ?> held = (Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(activity));
        // LocalBroadcastManager guards mReceivers with its own lock, so the map is read under that
        // same lock.
        synchronized (held) {
            return held.keySet().stream().filter(r -> r instanceof TitleFragment.TiliReceiver).count();
        }
    }

    @Test
    public void aRemovedTopBarLeavesNoEnergyReceiverBehind() throws ReflectiveOperationException {
        // Counting before and after, rather than expecting zero, leaves out receivers that other
        // parts of the launch registered. commitNow removes the bar synchronously, so the count is
        // already one lower when it is read again.
        long held = tiliReceivers();
        activity.getSupportFragmentManager().beginTransaction().remove(title).commitNow();
        assertEquals(held - 1, tiliReceivers());
    }

    @Test
    public void showsGoldAndEnergyAndOpensSettingsAndWithdraw() {
        // The labels must match the gold stored in UserInfoManager and App.energy exactly as the
        // launch left them.
        assertEquals(UserInfoManager.getInstance().getUserGold(), title.tv_golds.getText().toString());
        assertEquals(String.valueOf(App.energy), title.tv_tili.getText().toString());

        tap(activity.findViewById(R.id.iv_setting));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // Both pages receive the current level under the "currentGk" extra, read here with a
        // default of 0.
        assertEquals(App.gameLevel, settings.getIntExtra("currentGk", 0));

        tap(title.iv_take);
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(App.gameLevel, withdraw.getIntExtra("currentGk", 0));
        // One of these taps reports module 302 to the backend, which records it off the main
        // thread, so the test waits for it.
        Backend.await(() -> backend.modules.contains(302));
    }

    @Test
    public void noEnergyOpensTheEnergyDialogFreeOnceADayThenThroughTheRewardAd() {
        // With energy at 0, playTiliAnimation opens TiliDialog instead of running the animation.
        // flown records whether the completion callback ever ran.
        App.setEnergy(0);
        boolean[] flown = new boolean[1];
        title.playTiliAnimation(title.iv_tili, () -> flown[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        TiliDialog dialog = (TiliDialog) activity.getSupportFragmentManager().findFragmentByTag("TiliDialog");
        // The first request of the day hides the video icon, so the button grants energy without
        // an ad.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.iv_video).getVisibility());
        tap(dialog.getView().findViewById(R.id.btn_get_more));

        // The free grant sets energy to 5, marks the day as used, refreshes the label, toasts the
        // amount and closes the dialog, all without calling the callback.
        assertEquals(5, App.energy);
        assertTrue(App.energyGotToday);
        assertEquals("5", title.tv_tili.getText().toString());
        assertEquals(activity.getString(R.string.msg_get_tili, 5), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
        assertFalse(flown[0]);

        App.setEnergy(0);
        title.playTiliAnimation(title.iv_tili, () -> flown[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (TiliDialog) activity.getSupportFragmentManager().findFragmentByTag("TiliDialog");
        // Once energyGotToday is set, the dialog shows the video icon, and the same button goes
        // through the reward ad.
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.iv_video).getVisibility());
        tap(dialog.getView().findViewById(R.id.btn_get_more));
        // Energy stays at 0 while the ad plays; advancing the clock 3 seconds lets it end and
        // grant the 5.
        assertEquals(0, App.energy);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(5, App.energy);
        assertEquals("5", title.tv_tili.getText().toString());
        assertFalse(flown[0]);
        // Receiving the ad's reward makes the app report module 306 to the backend.
        Backend.await(() -> backend.modules.contains(306));
    }
}
