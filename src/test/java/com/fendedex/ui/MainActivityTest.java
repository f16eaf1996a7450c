/*
 * Checks the parts of the home screen after a Phone launch has reached home with the backend
 * running. Each test taps a view bound on home, idles the main looper, and then uses Backend.await
 * to wait for things that arrive after the backend replies, such as a dialog under its class-name
 * tag, a changed gold label or a started intent. gold() reads the home label and paid() reads the
 * gold stored in UserInfoManager, so tests that check both show that the label and the store
 * agree.
 */
package com.fendedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendedex.App;
import com.fendedex.Phone;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.bean.FragmentArgs;
import com.fendedex.fragment.CleanSuccessFragment;
import com.fendedex.widget.Hit2MoreDialog;
import com.fendedex.widget.HongBaoDialog;
import com.fendedex.widget.HousesDialog;
import com.fendedex.widget.SignInDialog;
import com.fendedex.widget.UpgradleDialog;
import com.qq.e.comm.util.AdPlaceholder;
import com.zt.idiom.app.manager.UserInfoManager;
import com.zt.idiom.app.ui.WalletActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Home's parts, each opened from its bound view after the app has started as a phone starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh backend for each test, stopped in tearDown.
     */
    private BackendStandIn backend;
    private MainActivity home;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        Phone phone = new Phone(true);
        phone.launch();
        phone.runUntil(phone::atHome);
        // home is the activity the launch ended on. Two tests later replace it with a freshly
        // built one.
        home = (MainActivity) phone.activity;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void tap(int id) {
        tap(home.findViewById(id));
    }

    private void tap(View view) {
        // Unlike the other files' helpers, this one leaves lastClickTime as it is and only clicks
        // and then idles the main looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int gold() {
        // Parses the label as an int, which throws on an empty label, so callers wait for text
        // before they read it.
        return Integer.parseInt(home.tv_gold_sum.getText().toString());
    }

    private <T extends DialogFragment> T shown(Class<T> type) {
        // Dialogs are added under their simple class name as the tag, and some appear only after a
        // backend reply, so the helper waits before it looks up and casts the fragment.
        Backend.await(() -> home.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(home.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    private static Dialog sheetAfter(Dialog before) {
        // The sheet is the latest dialog that has a second_recycler and is not the one passed in.
        // Passing the previous sheet keeps a dismissed one from being returned; null is passed the
        // first time.
        Backend.await(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.second_recycler) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signingInTodayMarksTheDayAndAddsItsGoldOnce() throws InterruptedException {
        int gold = gold();
        tap(R.id.iv_qiandao);
        SignInDialog dialog = shown(SignInDialog.class);
        RecyclerView days = dialog.getView().findViewById(R.id.recycler);
        // The sign-in dialog lists seven days, and today's cell starts unselected.
        assertEquals(7, days.getAdapter().getItemCount());
        assertFalse(days.getChildAt(0).isSelected());
        tap(dialog.getView().findViewById(R.id.button));
        // Signing in adds 10 gold once the backend answers.
        Backend.await(() -> gold() == gold + 10);
        assertEquals("签到成功，获得10金币", ShadowToast.getTextOfLatestToast());

        tap(R.id.iv_qiandao);
        dialog = shown(SignInDialog.class);
        days = dialog.getView().findViewById(R.id.recycler);
        // Reopened, today's cell is selected and shows the signed-in text in place of its gold
        // amount.
        assertTrue(days.getChildAt(0).isSelected());
        assertEquals("已签到", text(days.getChildAt(0), R.id.tv_gold));
        int toasts = ShadowToast.shownToastCount();
        tap(dialog.getView().findViewById(R.id.button));
        // The real-time pause gives any backend reply time to arrive before idling, so the
        // unchanged toast count and gold show that a second sign-in pays nothing.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(gold + 10, gold());
    }

    @Test
    public void theTaskSheetSignsInAndClaimsADoneTask() {
        int gold = gold();
        tap(R.id.iv_tasks);
        Dialog sheet = sheetAfter(null);
        RecyclerView days = sheet.findViewById(R.id.first_recycler);
        // Tapping today's cell in the sheet signs in for 10 gold and switches the cell's status
        // icon to ic_sign_in_complete.
        tap(days.getChildAt(0));
        Backend.await(() -> gold() == gold + 10);
        assertEquals(R.drawable.ic_sign_in_complete,
                shadowOf(((android.widget.ImageView) days.getChildAt(0).findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId());
        sheet.dismiss();

        tap(R.id.iv_tasks);
        sheet = sheetAfter(sheet);
        RecyclerView tasks = sheet.findViewById(R.id.second_recycler);
        assertEquals("完成今日签到", text(tasks.getChildAt(0), R.id.tv_desc));
        // The first task row is the sign-in task, now done, and claiming it adds 30 more, so the
        // total is 10 plus 30, which is 40.
        tap(tasks.getChildAt(0));
        Backend.await(() -> gold() == gold + 40);
        assertEquals("领取成功，获得30金币", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jobsAndHousesMarkTheCurrentOne() {
        tap(R.id.iv_person);
        HousesDialog jobs = shown(HousesDialog.class);
        RecyclerView rows = jobs.getView().findViewById(R.id.rv_houses);
        // The dialog opened from iv_person lists one row for each job in mainConfig.job. The first
        // row is marked as in use, and the second row, not in use, shows its unlock level.
        assertEquals(App.mainConfig.job.size(), rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_using).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.iv_using).getVisibility());
        assertEquals("第3关解锁", text(rows.getChildAt(1), R.id.tv_level));
        tap(jobs.getView().findViewById(R.id.iv_close));

        // With houseIndex 2, the row at position 1 is the one marked as in use, so the index runs
        // one ahead of the row position.
        App.houseIndex = 2;
        tap(R.id.iv_house);
        HousesDialog houses = shown(HousesDialog.class);
        // Each open builds a new HousesDialog instance.
        assertNotSame(jobs, houses);
        rows = houses.getView().findViewById(R.id.rv_houses);
        assertEquals("平房", text(rows.getChildAt(1), R.id.tv_name));
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.iv_using).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_using).getVisibility());
    }

    @Test
    public void collectingAutoGoldFliesTheCoinsAndAddsIt() {
        // The backend reports 30 idle minutes, and home is rebuilt so that it loads them. The
        // label is awaited because gold() cannot parse an empty one.
        backend.passIdleMinutes(30);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> home.guaJiList != null && home.tv_gold_sum.getText().length() > 0);
        int gold = gold();
        // Thirty idle minutes put the progress bar at 30, and collecting pays 30 gold and then
        // resets the bar to 0 and hides the glow.
        assertEquals(30, home.fd_pb.getProgress());
        tap(R.id.fl_auto_gold);
        // the label is refreshed when the coins have landed
        Backend.await(() -> gold() == gold + 30);
        assertEquals(0, home.fd_pb.getProgress());
        assertEquals(View.INVISIBLE, home.iv_glods_blight.getVisibility());
    }

    private Intent started() {
        // Pops the next started intent in order, so each tap below is followed by exactly one
        // read.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theHeaderTheAdEntriesAndTheSearchBarOpenTheirParts() {
        // home also loads the new-user red packet, which the finish screen offers
        Backend.await(() -> MainActivity.newTaskResult != null);
        // The new-user red packet's template is worth 300 gold.
        assertEquals(300, MainActivity.newTaskResult.template.gold);
        tap(R.id.iv_person_header);
        Intent wallet = started();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(App.gameLevel, wallet.getIntExtra("currentGk", 0));

        int[] entries = {R.id.ad_0, R.id.ad_1, R.id.ad_2, R.id.ad_3, R.id.ad_4, R.id.ad_5};
        // Entry ad_i opens the container for CleanSuccessFragment with type App.adTypes[i]. For
        // example, ad_2 carries adTypes[2].
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            Intent page = started();
            assertEquals(CleanSuccessFragment.class.getName(), page.getStringExtra("className"));
            assertEquals(App.adTypes[i], ((FragmentArgs) page.getSerializableExtra("args")).get("type"));
        }
        // Starting home with a "type" extra of 12 makes it open the result page straight away,
        // with the title checked below.
        home = Robolectric.buildActivity(MainActivity.class, new Intent(home, MainActivity.class).putExtra("type", 12)).setup().get();
        assertEquals("病毒查杀完成", ((FragmentArgs) started().getSerializableExtra("args")).get("title"));

        tap(R.id.ad_6);
        Intent bx = started();
        assertEquals(MainAdActivity.class.getName(), bx.getComponent().getClassName());
        // ad_6 opens MainAdActivity for the placement "bx-home", and ad_7 shows Hit2MoreDialog in
        // place of starting a page.
        assertEquals("bx-home", bx.getStringExtra("placeId"));
        tap(R.id.ad_7);
        assertTrue(shown(Hit2MoreDialog.class).isAdded());

        tap(R.id.home_search);
        assertEquals(Search2Activity.class.getName(), started().getComponent().getClassName());
    }

    private static int paid() {
        return Integer.parseInt(UserInfoManager.getInstance().getUserGold());
    }

    @Test
    public void theUpgradeDialogShowsTheNextJobAndPaysTheUpgradeGoldAfterTheRewardAd() {
        int gold = paid();
        tap(R.id.btn_upgrade);
        // The upgrade dialog shows the current and the next job images and an offer of 100 gold.
        UpgradleDialog upgrade = shown(UpgradleDialog.class);
        assertEquals(R.drawable.ph1, shadowOf(((ImageView) upgrade.getView().findViewById(R.id.iv_current)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ph2, shadowOf(((ImageView) upgrade.getView().findViewById(R.id.iv_next)).getDrawable()).getCreatedFromResId());
        assertEquals("100", text(upgrade.getView(), R.id.tv_get_gold_count));
        tap(upgrade.getView().findViewById(R.id.fl_btn_get_gold));
        // Advancing by AdPlaceholder.PLAY_MS lets the reward ad finish, and only then are the 100
        // gold paid.
        ShadowLooper.idleMainLooper(AdPlaceholder.PLAY_MS, TimeUnit.MILLISECONDS);
        Backend.await(() -> gold() == gold + 100);
        // Both the home label and the stored gold grow by the same 100.
        assertEquals(gold + 100, paid());
    }

    @Test
    public void theNewUserRedPacketIsClaimedOnce() {
        // The red packet is loaded during start-up, so the test waits for it before tapping.
        Backend.await(() -> MainActivity.newTaskResult != null);
        int gold = paid();
        tap(R.id.iv_hongbao);
        tap(shown(HongBaoDialog.class).getView().findViewById(R.id.btn_get));
        ShadowLooper.idleMainLooper(AdPlaceholder.PLAY_MS, TimeUnit.MILLISECONDS);
        // The claim pays the template's 300 gold after the reward ad has played.
        Backend.await(() -> gold() == gold + 300);
        assertEquals(gold + 300, paid());
        tap(R.id.iv_hongbao);
        // Once the packet has been claimed, a second tap shows no dialog.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(HongBaoDialog.class.getSimpleName()));
    }
}
