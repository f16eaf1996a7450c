/*
 * Drives the reward dialogs on the home screen under Robolectric, against a local Backend started
 * before each test and stopped after it. Each test taps buttons and counts payments or listener
 * calls. setUp blocks until home is showing and MainActivity.newTaskResult is non-null, so no test
 * touches a dialog before that static result exists. The tests look dialogs up by fragment tag,
 * and the tag they rely on is the dialog class's simple name.
 */
package com.fendedex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fendedex.Phone;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.ui.MainActivity;
import com.qq.e.comm.util.AdPlaceholder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The reward dialogs, on home after the app has started as a phone starts it. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private BackendStandIn backend;
    private MainActivity home;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        Phone phone = new Phone(true);
        phone.launch();
        phone.runUntil(() -> phone.atHome() && MainActivity.newTaskResult != null);
        home = (MainActivity) phone.activity;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static <T extends DialogFragment> T shown(FragmentManager manager, Class<T> type) {
        // Blocks until the manager holds a fragment under that tag. The cast then throws if a
        // fragment of another type holds it.
        Backend.await(() -> manager.findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(manager.findFragmentByTag(type.getSimpleName()));
    }

    /** Taps get, and lets every reward ad it started play to its end. */
    private static void tapGet(HongBaoDialog dialog, int taps) {
        for (int i = 0; i < taps; i++) dialog.getView().findViewById(R.id.btn_get).performClick();
        // The clock moves only after all taps, so every tap lands while earlier ads may still be
        // loading. Three times PLAY_MS is the time given for the started ads to finish.
        ShadowLooper.idleMainLooper(3 * AdPlaceholder.PLAY_MS, TimeUnit.MILLISECONDS);
    }

    @Test
    public void theRedPacketTappedAgainWhileItsRewardAdLoadsPaysOnce() {
        home.findViewById(R.id.iv_hongbao).performClick();
        HongBaoDialog dialog = shown(home.getSupportFragmentManager(), HongBaoDialog.class);
        int[] paid = {0};
        // The counter sits in a one-element array so the lambda can change it.
        dialog.rewardListener = data -> paid[0]++;
        // Both taps happen before the clock moves, so the second comes while the first reward ad
        // still loads, and exactly one payment must result.
        tapGet(dialog, 2);
        assertEquals(1, paid[0]);
    }

    @Test
    public void aRedPacketMadeWithoutAListenerTellsNoEarlierScreenOfItsRewardAd() {
        int[] told = {0};
        FragmentManager manager = home.getSupportFragmentManager();
        // This earlier dialog carries a listener but is never shown. The later one, made by
        // newInstance without a listener and then shown, must not reach the earlier listener when
        // its ad plays.
        HongBaoDialog.newInstanceWithListener(manager, 300, false, false, true, () -> told[0]++, 601);
        HongBaoDialog.newInstance(manager, 300, false, false, true, 1, 601).show();
        tapGet(shown(manager, HongBaoDialog.class), 1);
        assertEquals(0, told[0]);
    }

    @Test
    public void aDialogShownWhileHomeIsStoppedShowsWhenHomeComesBack() {
        // This is a separate MainActivity rather than the home from setUp, so this test can stop
        // and restart its lifecycle freely.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        controller.pause().stop();
        // The dialog is shown while the activity is stopped; it must be on screen once the
        // activity has restarted and resumed.
        Hit2MoreDialog.newInstance(manager, false).show();
        controller.restart().resume();
        assertTrue(shown(manager, Hit2MoreDialog.class).getDialog().isShowing());
    }
}
