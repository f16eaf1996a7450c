/*
 * Robolectric tests for MainAdActivity opened with a "placeId" extra. In the first test, the
 * campaign fragment's first child shows the place id and its second child plays the ad taken from
 * App.mainConfig.ad.slot5. Each step of that ad is appended to the status text, and pressing back
 * finishes the page. The second test recreates the activity and checks that the fragment manager
 * holds just the one campaign fragment. setUp and tearDown start and stop the backend and set or
 * clear the static App.mainConfig, so tests do not see each other's config.
 */
package com.fendedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendedex.App;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.bean.MainConfig;
import com.fendedex.bean.SDKADConfig;
import com.qq.e.comm.util.AdPlaceholder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainAdActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        // An empty config with an empty ad section lets each test fill only the slot it needs.
        App.mainConfig = new MainConfig();
        App.mainConfig.ad = new SDKADConfig();
    }

    @After
    public void tearDown() {
        backend.stop();
        App.mainConfig = null;
    }

    @Test
    public void campaignPageAdPlaysARewardAdAndHearsEachStepAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAdActivity.class).putExtra("placeId", "place-1");
        MainAdActivity page = Robolectric.buildActivity(MainAdActivity.class, intent).setup().get();
        ViewGroup campaign = (ViewGroup) page.campaignFragment.getView();
        TextView status = (TextView) campaign.getChildAt(0);
        assertEquals("place-1", status.getText().toString());
        // heard is the log of texts the status view has shown, and later steps assert on it.
        List<String> heard = CleanDialogTest.textsOf(status);

        // The slot is set just before each click, and the second play swaps in a different ad so
        // the same button reaches the error path.
        App.mainConfig.ad.slot5 = Collections.singletonList(CleanDialogTest.ad(7));
        campaign.getChildAt(1).performClick();
        // Idling runs the posted load so the ad placeholder is already in the window when it is
        // searched for.
        ShadowLooper.idleMainLooper();
        CleanDialogTest.placeholderIn(page.getWindow().getDecorView()).performClick();
        // Advancing the main clock by AdPlaceholder.PLAY_MS lets the placeholder finish playing,
        // which produces the close step.
        ShadowLooper.idleMainLooper(AdPlaceholder.PLAY_MS, TimeUnit.MILLISECONDS);
        // Digits followed by a dash are removed before comparing, so only the count and event name
        // of each entry are checked, in order.
        assertEquals("[1 load, 1 expose, 1 click, 1 close]", heard.toString().replaceAll("\\d+-", ""));
        // Waits until the backend has recorded module 315 before the second play starts.
        Backend.await(() -> backend.modules.contains(315));

        App.mainConfig.ad.slot5 = Collections.singletonList(CleanDialogTest.ad(9));
        campaign.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Only the latest entry is checked: the second play must end on an error with code 1234
        // and the expected text.
        assertTrue(heard.get(heard.size() - 1).endsWith("-2 error 1234 广告异常"));

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRotatedPageHoldsOnlyItsOwnCampaign() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAdActivity.class).putExtra("placeId", "place-1");
        ActivityController<MainAdActivity> controller = Robolectric.buildActivity(MainAdActivity.class, intent).setup();
        // recreate() destroys and rebuilds the activity while the fragment manager restores its
        // fragments, so a fragment added again on the new instance would show up as a second
        // entry.
        controller.recreate();
        MainAdActivity page = controller.get();

        assertEquals(Collections.singletonList(page.campaignFragment), page.getSupportFragmentManager().getFragments());
    }
}
