/*
 * Tests the withdraw, withdrawal-record and wallet screens in Robolectric against a backend that
 * each test starts and logs into. Helpers open the screens the way the title bar and home would,
 * wait for lists filled by the backend, and advance the main looper so RecyclerViews lay out rows
 * before rows are read by child index. Gold comes from Screens.earnNewUserGold (300) and
 * Screens.signInToday (10 more), and WeChat binding from Screens.wechatAnswers.
 */
package com.zt.idiom.app.ui;

import static com.zt.idiom.app.ui.Screens.currentGk;
import static com.zt.idiom.app.ui.Screens.dialog;
import static com.zt.idiom.app.ui.Screens.earnNewUserGold;
import static com.zt.idiom.app.ui.Screens.host;
import static com.zt.idiom.app.ui.Screens.login;
import static com.zt.idiom.app.ui.Screens.next;
import static com.zt.idiom.app.ui.Screens.signInToday;
import static com.zt.idiom.app.ui.Screens.text;
import static com.zt.idiom.app.ui.Screens.wechatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.zt.idiom.app.entity.body.WithdrawBody;
import com.zt.idiom.app.entity.body.WithdrawRecordBody;
import com.zt.idiom.app.entity.original.WithdrawRecordResults;
import com.zt.idiom.app.manager.UserInfoManager;
import com.zt.idiom.app.presenter.AppPresenter;
import com.zt.idiom.library.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private BackendStandIn backend;
    private Activity host;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        host = host();
        // Every test starts logged in, after its backend has started.
        login(host);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The title bar's take button: WithdrawActivity for result 12345. */
    private WithdrawActivity openWithdraw() {
        Intent intent = new Intent(host, WithdrawActivity.class);
        intent.putExtras(currentGk(3));
        // Starting for a result lets a test read the code the screen finishes with from its
        // shadow.
        host.startActivityForResult(intent, 12345);
        WithdrawActivity withdraw = next(host, WithdrawActivity.class);
        // The options come from the backend, so the screen is returned only once they have
        // arrived.
        Backend.await(() -> withdraw.usAllAdapter.getItemCount() > 0);
        return withdraw;
    }

    /** Home's person header: the wallet. */
    private WalletActivity openWallet() {
        // The wallet is built straight from an intent rather than started from the host.
        return Robolectric.buildActivity(WalletActivity.class, new Intent(host, WalletActivity.class).putExtras(currentGk(3))).setup().get();
    }

    /** The user pulls the wallet's list down. */
    private static void pullDown(WalletActivity wallet) {
        // autoRefresh starts the pull-down refresh; one second of main-looper time lets its
        // delayed work and the reload run.
        wallet.mBinding.refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void layOut() {
        // 100 ms of looper time lets pending layout passes run; rows read with getChildAt exist
        // only after layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String row(RecyclerView list, int row, int id) {
        // The row index counts laid-out child views, and the id must name a TextView inside that
        // row.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawShowsTheGoldAndTheBackendsOptions() {
        earnNewUserGold(host);
        WithdrawActivity withdraw = openWithdraw();
        assertEquals("提现", withdraw.getTitle().toString());
        // The 300 gold from earnNewUserGold.
        assertEquals("300", withdraw.mBinding.tvMineGold.getText().toString());
        // No WeChat is bound yet, so the bind area shows.
        assertEquals(View.VISIBLE, withdraw.mBinding.llBindWechat.getVisibility());
        layOut();
        assertEquals(2, withdraw.mBinding.newRecycler.getChildCount());
        // The 300-gold option is shown as 0.3元, with 300 gold as its exchange price.
        assertEquals("0.3元", row(withdraw.mBinding.newRecycler, 0, R.id.tv_gold));
        assertEquals("兑换: 300金币", row(withdraw.mBinding.newRecycler, 0, R.id.tv_dh_gold));
        assertEquals("新用户专享", row(withdraw.mBinding.newRecycler, 0, R.id.tv_complete));
        assertEquals(3, withdraw.mBinding.usallRecycler.getChildCount());
        assertEquals("10元", row(withdraw.mBinding.usallRecycler, 2, R.id.tv_gold));
    }

    @Test
    public void submittingWithoutWechatOrWithoutAChoiceShowsEachToast() {
        // No gold and no WeChat, so the first click hits the binding check.
        WithdrawActivity withdraw = openWithdraw();
        withdraw.mBinding.btnWithdraw.performClick();
        assertEquals("请先绑定微信", ShadowToast.getTextOfLatestToast());

        wechatAnswers(host, "c1");
        // Once bound, the next check is that an option was chosen.
        withdraw.mBinding.btnWithdraw.performClick();
        assertEquals("请选择提现额度", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatLoginBindsTheAccountThenAWithdrawalSucceeds() {
        earnNewUserGold(host);
        WithdrawActivity withdraw = openWithdraw();
        withdraw.mBinding.tvBindWechat.performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Tapping the bind text only shows a toast here; the binding itself comes from the
        // simulated answer.
        wechatAnswers(host, "c2");
        assertEquals(View.GONE, withdraw.mBinding.llBindWechat.getVisibility());
        assertEquals("300", withdraw.mBinding.tvMineGold.getText().toString());

        layOut();
        // The layout pass after the click rebinds the row so its selected state can be read.
        withdraw.mBinding.newRecycler.getChildAt(0).performClick();
        layOut();
        assertTrue(withdraw.mBinding.newRecycler.getChildAt(0).isSelected());
        withdraw.mBinding.btnWithdraw.performClick();
        Backend.await(() -> dialog() != null && dialog().findViewById(R.id.tv_status) != null);
        Dialog status = dialog();
        assertEquals("提现成功", text(status, R.id.tv_status));
        // Withdrawing the 300-gold option takes the gold from 300 to 0.
        Backend.await(() -> "0".equals(withdraw.mBinding.tvMineGold.getText().toString()));
        // the used new-user option is gone
        assertEquals(1, withdraw.newAdapter.getItemCount());

        // Confirming sets RESULT_OK for the caller and finishes the screen.
        status.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void theRecordsListTheWithdrawal() {
        earnNewUserGold(host);
        wechatAnswers(host, "c3");
        WithdrawBody body = new WithdrawBody(host);
        body.type = 7;
        body.withdrawal_id = 1;
        // Withdraws through AppPresenter directly, without the withdraw screen.
        Screens.<String>answer(done -> AppPresenter.getInstance().completeWithdraw(host, body, done));
        WithdrawRecordBody query = new WithdrawRecordBody(host);
        query.type = "提现";
        // The first record's datetime as the backend gives it, used below to check the shown date.
        String time = Screens.<WithdrawRecordResults>answer(done -> AppPresenter.getInstance().withdrawRecord(host, query, done)).data.get(0).datetime;

        WithdrawActivity withdraw = openWithdraw();
        withdraw.mBinding.tvWithdrawRecord.performClick();
        WithdrawRecordActivity records = next(withdraw, WithdrawRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        layOut();
        assertEquals("提现记录", records.getTitle().toString());
        assertEquals(1, list.getChildCount());
        // The 300-gold withdrawal shows as "+0.30元".
        assertEquals("+0.30元", row(list, 0, R.id.tv_amount));
        // The first 19 characters with T turned into a space, so a value in the form
        // yyyy-MM-ddTHH:mm:ss plus more becomes yyyy-MM-dd HH:mm:ss.
        assertEquals(time.substring(0, 19).replace('T', ' '), row(list, 0, R.id.tv_date));
    }

    @Test
    public void theWalletShowsBalancesAndGoldRecordsAndRefreshes() {
        earnNewUserGold(host);
        WalletActivity wallet = openWallet();
        // The gold records load asynchronously; only the new-user record exists yet.
        Backend.await(() -> wallet.mAdapter.getItemCount() == 1);
        layOut();
        assertEquals("钱包", wallet.getTitle().toString());
        assertEquals("300", wallet.mBinding.tvMineGold.getText().toString());
        // After only the new-user reward, the balance, today's gold and the total all read 300.
        assertEquals("300", wallet.mBinding.tvTodayGold.getText().toString());
        assertEquals("300", wallet.mBinding.tvGrandGold.getText().toString());
        assertEquals("新人红包", row(wallet.mBinding.recycler, 0, R.id.tv_type));
        assertEquals("+300", row(wallet.mBinding.recycler, 0, R.id.tv_gold));

        signInToday(host);
        pullDown(wallet);
        Backend.await(() -> wallet.mAdapter.getItemCount() == 2);
        // The sign-in adds a second record and 10 gold: 300 plus 10 is 310.
        assertEquals("310", wallet.mBinding.tvMineGold.getText().toString());
    }

    @Test
    public void aBackendThatForgotTheUserSaysSoAndTheDeviceLogsInAgain() throws IOException {
        earnNewUserGold(host);
        WalletActivity wallet = openWallet();
        Backend.await(() -> "300".equals(wallet.mBinding.tvMineGold.getText().toString()));
        // A new backend replaces the one the device logged into, so the saved login no longer
        // matches it.
        backend.stop();
        backend = Backend.start();

        pullDown(wallet);
        Backend.await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the device logs in again as a new user, whose cached gold is 0; a
        // second pull then shows it.
        Backend.await(() -> "0".equals(UserInfoManager.getInstance().getUserGold()));
        pullDown(wallet);
        Backend.await(() -> "0".equals(wallet.mBinding.tvMineGold.getText().toString()));
    }
}
