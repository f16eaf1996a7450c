/*
 * Robolectric tests of FinishLevelFragment. Each test reaches the fragment by opening a level from
 * home and solving it with Play, whose backend is the one tearDown stops. Tests set App.gameLevel
 * first to choose the level played. They then check the finish text, the feed ad, the saved
 * arguments, the gold, upgrade, red-packet and energy dialogs, and the way back home or on to the
 * next board. The static channel code is saved once and restored after each test, because one test
 * changes it.
 */
package com.fendedex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.bean.LevelOption;
import com.fendedex.bean.WordDto;
import com.fendedex.ui.MainActivity;
import com.fendedex.widget.GoldDialog;
import com.fendedex.widget.HongBaoDialog;
import com.fendedex.widget.HongBaoDialog2;
import com.fendedex.widget.TiliDialog;
import com.fendedex.widget.UpgradleDialog;
import com.fendedex.widget.WordDialog;
import com.qq.e.comm.util.AdPlaceholder;
import com.zt.idiom.BasicApplication;
import com.zt.idiom.app.ui.WithdrawActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The finish screen, reached by playing a level from home on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FinishLevelFragmentTest {
    /**
     * Read when the class loads, before any test can change it.
     */
    private static final String CHANNEL = BasicApplication.channel_codo;
    private Play play;

    @Before
    public void setUp() throws IOException {
        // A new Play for each test; its backend is the one tearDown stops.
        play = new Play();
    }

    @After
    public void tearDown() {
        BasicApplication.channel_codo = CHANNEL;
        play.backend.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void fillingEverySlotEndsTheLevelAndTheFinishScreenShowsItPassedOverTheFeedAd() {
        play.openGame();
        FinishLevelFragment finish = play.solve();
        assertEquals("恭喜通过第1关", finish.tv_words_desc.getText().toString());
        // Finishing level 1 moves the saved level on to 2.
        assertEquals(2, App.gameLevel);
        // The feed ad arrives later, so the phone runs until the ad container has a child.
        play.phone.runUntil(() -> finish.bottomFragment.fl_adContainer.getChildCount() > 0);
        assertTrue(finish.bottomFragment.fl_adContainer.getChildAt(0) instanceof AdPlaceholder);
        assertEquals(View.VISIBLE, finish.bottomFragment.fl_bottom_ad.getVisibility());
    }

    @Test
    public void theFinishedLevelsEventsOutliveItsArgumentsBeingSaved() {
        App.gameLevel = 2;
        play.openGame();
        FinishLevelFragment finish = play.solve();
        Parcel parcel = Parcel.obtain();
        // Writing the arguments Bundle to a Parcel and reading it back, as saving state does,
        // checks that level 2's option events survive.
        parcel.writeBundle(finish.getArguments());
        parcel.setDataPosition(0);
        // WordDto's class loader is passed so the Parcelable inside the Bundle can be recreated.
        Bundle saved = parcel.readBundle(WordDto.class.getClassLoader());
        LevelOption option = saved.<WordDto>getParcelable("param_current_word_dto").getOption();
        assertEquals(3, option.getEvt1().getLevel());
        assertEquals(4, option.getEvt2().getLevel());
        assertEquals(3, option.getEnd().get(0).getLevel());
    }

    @Test
    public void afterLevel4TheFinishScreenKeepsTheGoldOfLevel5ItLoaded() {
        App.gameLevel = 4;
        play.openGame();
        FinishLevelFragment finish = play.solve();
        // The next level's data loads after the finish screen shows, so the test waits for level 5
        // and for guankaIndex to be set.
        play.phone.runUntil(() -> App.wordDto.getLevel() == 5 && finish.guankaIndex != -1);
        assertTrue(finish.goldDialogEnabled);
        assertEquals("50", finish.levelTag);
    }

    @Test
    public void homeTappedWhileTheEnergyFliesToTheNextLevelReturnsHome() {
        play.openGame();
        FinishLevelFragment finish = play.solve();
        // Frames held to the clock, so the 600 ms flight is still on when home is tapped.
        ShadowChoreographer.setPaused(true);
        // Next starts the energy flight; home is tapped while the paused frames keep that flight
        // mid-way.
        play.tap(finish.getView().findViewById(R.id.iv_next));
        play.tap(finish.getView().findViewById(R.id.iv_home));
        play.phone.runUntil(() -> play.phone.activity instanceof MainActivity);
        // Advances the clock a full second, past the flight, while frames are still paused, then
        // unpauses them; the app must stay at home rather than go on to the next level.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowChoreographer.setPaused(false);
        play.phone.runUntil(play.phone::atHome);
    }

    @Test
    public void theMeaningsPopupListsTheIdiomsARowOpensItsMeaningAndHomeReturnsHome() {
        play.openGame();
        FinishLevelFragment finish = play.solve();
        play.tap(finish.fl_words_desc);
        // The popup lists one row for each idiom of the solved level, two here.
        assertEquals(2, finish.answersLayout.getChildCount());
        assertEquals("一心一意", text(finish.answersLayout.getChildAt(0), R.id.tv_word));

        play.tap(finish.answersLayout.getChildAt(1));
        // Tapping the second row opens a WordDialog with that idiom's name, pinyin and meaning.
        View word = play.dialog(WordDialog.class).getView();
        assertEquals("心花怒放", text(word, R.id.tv_word_name));
        assertEquals("xīn huā nù fàng", text(word, R.id.tv_pingyin));
        assertEquals("心里高兴得像花儿盛开一样。形容极其高兴。", text(word, R.id.tv_shiyi));
        play.tap(word.findViewById(R.id.btn_get_more));

        play.tap(finish.getView().findViewById(R.id.iv_home));
        play.phone.runUntil(() -> play.phone.activity instanceof MainActivity);
    }

    @Test
    public void theLevelGoldDialogPaysTheBackendsGoldDoubledThroughTheRewardAd() {
        App.gameLevel = 5;
        play.openGame();
        FinishLevelFragment finish = play.solve();
        // At level 5 the gold dialog is open straight after solving.
        View gold = play.dialog(GoldDialog.class).getView();
        assertEquals("+50金币", text(gold, R.id.iv_count));

        // The gold doubled through the reward ad comes to 100, and that amount must reach the top
        // bar.
        play.claim(gold.findViewById(R.id.btn_get_more), "100");
        assertNull(play.dialog(GoldDialog.class));
        play.phone.runUntil(() -> "100".equals(finish.titleFragment.tv_golds.getText().toString()));
        assertTrue(play.backend.modules.contains(305));
    }

    @Test
    public void aJobEndEventShowsTheUpgradeDialogAndPays() {
        // The channel value under which the job-end upgrade dialog is expected after level 2.
        BasicApplication.channel_codo = "WORD_1_OPPO_8";
        App.gameLevel = 2;
        play.openGame();
        FinishLevelFragment finish = play.solve();
        play.phone.runUntil(() -> play.dialog(UpgradleDialog.class) != null);
        View upgrade = play.dialog(UpgradleDialog.class).getView();
        assertEquals("100", text(upgrade, R.id.tv_get_gold_count));
        // Reaching the job-end event moves App.personIndex to 2.
        assertEquals(2, App.personIndex);

        play.claim(upgrade.findViewById(R.id.fl_btn_get_gold), "100");
        play.phone.runUntil(() -> "100".equals(finish.titleFragment.tv_golds.getText().toString()));
    }

    @Test
    public void theNewUserRedPacketAfterLevel1PaysAndThenOffersTheWithdrawScreen() {
        play.openGame();
        play.solve();
        // After level 1 the first red-packet dialog is already up; taking it leads on to the
        // second one, the withdraw dialog.
        play.tap(play.dialog(HongBaoDialog.class).getView().findViewById(R.id.btn_get));
        play.phone.runUntil(() -> play.dialog(HongBaoDialog2.class) != null);
        // The gold is paid through the backend, so it is awaited separately from the dialog
        // appearing.
        Backend.await(() -> "300".equals(play.gold()));
        View withdraw = play.dialog(HongBaoDialog2.class).getView();
        assertEquals("300金币", text(withdraw, R.id.tv_gold));

        play.tap(withdraw.findViewById(R.id.btn_get));
        play.phone.runUntil(() -> play.phone.activity instanceof WithdrawActivity);
        // The withdraw screen is given the current level, which is 2 after finishing level 1.
        assertEquals(2, play.phone.activity.getIntent().getIntExtra("currentGk", 0));
        assertTrue(play.backend.modules.contains(308));
    }

    @Test
    public void nextLevelOpensTheEnergyDialogAtZeroEnergyElseSpendsOnePastLevel5AndShowsTheNextBoard() {
        App.gameLevel = 6;
        play.openGame();
        FinishLevelFragment finish = play.solve();
        // With energy at zero, Next must open the energy dialog instead of moving on.
        App.setEnergy(0);
        play.tap(finish.getView().findViewById(R.id.iv_next));
        TiliDialog tili = play.dialog(TiliDialog.class);
        assertNotNull(tili);
        // Its button gives five energy and leaves the finish screen in place.
        play.tap(tili.getView().findViewById(R.id.btn_get_more));
        assertEquals(5, App.energy);
        assertTrue(play.shown() instanceof FinishLevelFragment);

        // Past level 5, moving on costs one energy, taking it from 5 down to 4.
        play.tap(finish.getView().findViewById(R.id.iv_next));
        play.phone.runUntil(() -> play.shown() instanceof GameFragment);
        assertEquals(4, App.energy);
        GameFragment game = (GameFragment) play.shown();
        // One more step lets the game view show the new level's text.
        play.phone.step();
        assertEquals("第7关", game.tv_level.getText().toString());
        assertEquals(App.wordDto.getAnswer(), game.answers);
        assertFalse(tili.isAdded());
    }

    @Test
    public void aRoundFromHomeThroughTwoLevelsEndsWithTheBackendsGoldInTheTopBar() {
        App.gameLevel = 4;
        play.openGame();
        FinishLevelFragment finish = play.solve();
        assertEquals("恭喜通过第4关", finish.tv_words_desc.getText().toString());
        play.tap(finish.getView().findViewById(R.id.iv_next));
        play.phone.runUntil(() -> play.shown() instanceof GameFragment);
        // Moving on to level 5 leaves the energy at 5.
        assertEquals(5, App.energy);

        // The same finish fragment instance is shown again for the next level's win.
        assertEquals(finish, play.solve());
        assertEquals("恭喜通过第5关", finish.tv_words_desc.getText().toString());
        play.claim(play.dialog(GoldDialog.class).getView().findViewById(R.id.fl_btn_get_gold), "50");
        play.phone.runUntil(() -> "50".equals(finish.titleFragment.tv_golds.getText().toString()));
    }
}
