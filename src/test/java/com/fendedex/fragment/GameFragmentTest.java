/*
 * Robolectric tests of GameFragment. Each test opens a level from home through Play against
 * BackendStandIn, with App.gameLevel set first to pick the board. They cover the board and banner
 * from the backend, banner replacement on resume, wrong and right tiles, tips and the reward ad,
 * one-pass solving and replay. They also cover touch targets on a small screen, the how-to-play
 * dialog, going back, the lucky bag and the newbie guide. Two tests install RealSleep so that a
 * worker's sleeps take real time.
 */
package com.fendedex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.base.FragmentContainerActivity;
import com.fendedex.ui.MainActivity;
import com.fendedex.widget.HowDialog;
import com.fendedex.widget.RewardDialog;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdPlaceholder;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The game, opened from home on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    private Play play;

    /** The one-pass worker sleeps for real between its taps, as on a phone. */
    @Implements(SystemClock.class)
    public static class RealSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long ms) {
            // Sleeps on the calling thread without moving the paused clock; an interrupt is
            // restored on the thread rather than thrown, since this sleep declares no checked
            // exception.
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Before
    public void setUp() throws IOException {
        play = new Play();
    }

    @After
    public void tearDown() {
        play.backend.stop();
    }

    /**
     * Reads the letter shown in a board cell, addressed by its adapter position.
     */
    private String word(int position) {
        return ((TextView) play.box(position).findViewById(R.id.tv_word)).getText().toString();
    }

    @Test
    public void homeOpensLevelNsBoardFromTheBackendWithItsBanner() {
        App.gameLevel = 3;
        GameFragment game = play.openGame();

        assertTrue(play.phone.activity instanceof FragmentContainerActivity);
        assertEquals("第3关", game.tv_level.getText().toString());
        // Level 3's board has 36 cells, a 6 by 6 grid.
        assertEquals(36, game.gameBoxAdapter.getItemCount());
        assertEquals("龙", word(8));
        assertEquals(Arrays.asList("飞", "舞", "麟", "点"), game.answers);
        play.phone.runUntil(() -> game.fl_bxxl.getChildCount() > 0);
        assertTrue(game.fl_bxxl.getChildAt(0) instanceof AdPlaceholder);
    }

    @Test
    public void aResumeReplacesTheGdtBannerAndDestroysTheOldOne() {
        // With this source id the game builds a UnifiedBannerView, which the test waits for before
        // replacing it.
        App.mainConfig.ad.slot8.get(0).sourceId = 4;
        GameFragment game = play.openGame();
        play.phone.runUntil(() -> game.bannerView != null && game.bannerView.getChildCount() > 0);
        UnifiedBannerView first = game.bannerView;
        // Paused and resumed, as on leaving the screen and coming back.
        FragmentManager fm = game.getParentFragmentManager();
        // Capping the lifecycle at STARTED and then at RESUMED runs a pause and a resume without
        // leaving the screen.
        fm.beginTransaction().setMaxLifecycle(game, Lifecycle.State.STARTED).commitNow();
        fm.beginTransaction().setMaxLifecycle(game, Lifecycle.State.RESUMED).commitNow();
        play.phone.step();
        assertNotSame(first, game.bannerView);
        // The old banner must be emptied when it is replaced.
        assertEquals(0, first.getChildCount());
    }

    @Test
    public void aWrongTileIsMarkedAndKeepsTheSelectionTheRightOneTurnsTheBoxCorrectAndFliesCoins() {
        GameFragment game = play.openGame();
        play.tap(play.box(13));
        play.phone.step();
        assertEquals(13, game.gameBoxAdapter.getCurrentPosition());

        // Tile 1 is wrong for cell 13: it is shown there in the marking color, the selection stays
        // on 13, and the tile is hidden from the row.
        play.tap(play.tile(1));
        play.phone.step();
        assertEquals("意", word(13));
        assertEquals(0xFFE53935, ((TextView) play.box(13).findViewById(R.id.tv_word)).getCurrentTextColor());
        assertEquals(13, game.gameBoxAdapter.getCurrentPosition());
        assertEquals(View.INVISIBLE, play.tile(1).getVisibility());

        int[] coins = {0};
        // Counts the views added to the coin layer; a right answer must add 20.
        game.flowLikeView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { coins[0]++; }
            @Override public void onChildViewRemoved(View parent, View child) {}
        });
        play.tap(play.tile(0));
        play.phone.step();
        assertEquals("怒", word(13));
        assertTrue(game.gameBoxAdapter.correctPositions.contains(13));
        assertEquals(View.VISIBLE, play.tile(1).getVisibility());
        assertEquals(20, coins[0]);
        // After the right tile, the selection moves on to the next empty answer cell, which is 3
        // on this board.
        assertEquals(3, game.gameBoxAdapter.getCurrentPosition());
    }

    @Test
    public void tipsPlaceTheRightTileAndWhenNoneAreLeftTheRewardAdGivesFive() {
        GameFragment game = play.openGame();
        // A tip fills the next answer cell, 3, with its letter and costs one of the three tips.
        play.tap(game.fl_tips);
        play.phone.step();
        assertEquals("意", word(3));
        assertEquals(2, App.tips);
        assertEquals("2", game.tv_tips_count.getText().toString());

        // With no tips left, the tap shows a toast and the reward ad grants five later, so the
        // test runs until the tip count reaches 5.
        App.setTips(0);
        play.tap(game.fl_tips);
        assertEquals(game.getString(R.string.msg_no_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(0, App.tips);
        play.phone.runUntil(() -> App.tips == 5);
        assertEquals("5", game.tv_tips_count.getText().toString());
        assertEquals(game.getString(R.string.msg_get_tips, 5), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = RealSleep.class)
    public void onePassSolvesTheBoard() {
        App.gameLevel = 2;
        GameFragment game = play.openGame();
        play.tap(game.getView().findViewById(R.id.one_pass));
        play.phone.runUntil(() -> play.shown() instanceof FinishLevelFragment);
        // One pass solves the board without spending tips, so the count stays at 3.
        assertEquals(3, App.tips);
    }

    @Test
    public void replayResetsTheBoard() {
        GameFragment game = play.openGame();
        // With no cell selected, the tile goes to the current cell, 3.
        play.tap(play.tile(0));
        play.phone.step();
        assertEquals("怒", word(3));

        // Replay clears the placed letters, shows the tiles again and moves the selection back to
        // the first answer cell.
        play.tap(game.getView().findViewById(R.id.fl_re_play));
        play.phone.step();
        assertEquals("", word(3));
        assertEquals(View.VISIBLE, play.tile(0).getVisibility());
        assertEquals(3, game.gameBoxAdapter.getCurrentPosition());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = RealSleep.class)
    public void onA360x640PhoneTheButtonsUnderTheBoardTakeTapsAboveTheBanner() {
        App.gameLevel = 3;
        GameFragment game = play.openGame();
        // On the 360 by 640 dp screen, each button is hit with touch events after the banner has
        // loaded, checking that it still takes the taps.
        play.phone.runUntil(() -> game.fl_bxxl.getChildCount() > 0);
        // The new player's guide: its answer, then tips.
        play.touch(play.tile(game.findNextAnswerPosition()));
        play.touch(game.fl_tips);
        assertEquals(2, App.tips);

        play.touch(game.fl_tips);
        assertEquals(1, App.tips);
        play.touch(game.getView().findViewById(R.id.fl_re_play));
        play.phone.step();
        assertTrue(game.gameBoxAdapter.correctPositions.isEmpty());
        // One pass is touched last and must still reach the finish screen.
        play.touch(game.getView().findViewById(R.id.one_pass));
        play.phone.runUntil(() -> play.shown() instanceof FinishLevelFragment);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void howToPlayOpensAtAReadableWidthAndPagesWithBothArrows() {
        GameFragment game = play.openGame();
        play.tap(game.getView().findViewById(R.id.fl_how));
        HowDialog how = play.dialog(HowDialog.class);
        // The dialog must be at least 280 dp wide, converted to pixels with the screen density.
        assertTrue(how.getView().getWidth() >= 280 * game.getResources().getDisplayMetrics().density);
        ViewPager pages = how.getView().findViewById(R.id.vp_tips);
        play.touch(how.getView().findViewById(R.id.btn_right));
        assertEquals(1, pages.getCurrentItem());
        play.touch(how.getView().findViewById(R.id.btn_left));
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void backReturnsHomeAndGivesOneEnergyBack() {
        GameFragment game = play.openGame();
        // Energy is read once the game is open; going back must add one to it.
        int energy = App.energy;
        play.tap(game.getView().findViewById(R.id.iv_back));
        play.phone.runUntil(() -> play.phone.activity instanceof MainActivity);
        assertEquals(energy + 1, App.energy);
    }

    @Test
    public void theLuckyBagOpensTheRewardDialogWhenALevelTaskIsDueAndPaysIt() {
        // At level 10 a level task is due, so the lucky bag opens the reward dialog.
        App.gameLevel = 10;
        GameFragment game = play.openGame();
        play.tap(game.iv_fudai);
        RewardDialog reward = play.dialog(RewardDialog.class);
        play.tap(reward.getView().findViewById(R.id.btn_get));
        play.phone.runUntil(() -> !reward.isAdded());
        // The reward is paid through the backend, so the gold is awaited separately once the
        // dialog is gone.
        Backend.await(() -> "100".equals(play.gold()));
        assertTrue(play.backend.modules.contains(313));
    }

    @Test
    public void theNewbieGuideShowsOnFirstPlayOnly() {
        play.openGame();
        assertNotNull(play.phone.activity.findViewById(R.id.iv_hint_point));
        play.tap(play.phone.activity.findViewById(R.id.iv_back));
        play.phone.runUntil(() -> play.phone.activity instanceof MainActivity);

        // The second open, in the same test, must not show the guide's hint view.
        play.openGame();
        play.phone.step();
        assertNull(play.phone.activity.findViewById(R.id.iv_hint_point));
        // The activity must also stay open rather than finish itself.
        assertFalse(play.phone.activity.isFinishing());
    }
}
