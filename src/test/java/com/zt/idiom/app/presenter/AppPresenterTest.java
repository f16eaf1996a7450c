/*
 * Runs AppPresenter and TaskPresenter under BasicApplication on a plain Robolectric activity,
 * against a local Backend started before and stopped after each test. The tests cover device
 * login, the sign-in and daily-task flow that raises gold, a token-expired reply reaching Otto
 * subscribers, and the error text when no server answers. Callbacks arrive asynchronously, so each
 * test blocks, either with Backend.await on a value a callback sets or with Screens.answer on a
 * callback's result.
 */
package com.zt.idiom.app.presenter;

import static com.zt.idiom.app.ui.Screens.answer;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zt.idiom.BasicApplication;
import com.zt.idiom.app.callback.TaskStatusCallBack;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.body.BasicBody;
import com.zt.idiom.app.entity.body.BasicIdBody;
import com.zt.idiom.app.entity.body.WithdrawRecordBody;
import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.app.entity.original.UserInfo;
import com.zt.idiom.app.entity.original.WithdrawRecordResults;
import com.zt.idiom.app.ui.Screens;
import com.zt.idiom.lib_basic.data.TaskStatus;
import com.zt.idiom.lib_basic.event.TokenExpireEvent;
import com.zt.idiom.lib_basic.manager.impl.OttoManager;
import com.zt.idiom.lib_basic.utils.SPUtil;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BasicApplication.class)
public class AppPresenterTest {

    private BackendStandIn backend;
    private Activity activity;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Saves the returned user as JSON through SPUtil, the same store the expired-user test writes
     * by hand, then blocks until onTaskSuccess has run. The gold test calls it twice and expects
     * the same user_id both times.
     */
    private UserInfo login() {
        AtomicReference<UserInfo> user = new AtomicReference<>();
        AppPresenter.getInstance().deviceLogin(activity, new BasicBody(activity), new TaskStatusCallBack<UserInfo>() {
            @Override
            public void onTaskSuccess(UserInfo info) {
                SPUtil.saveUserInfo(new Gson().toJson(info));
                user.set(info);
            }

            @Override
            public void onTaskFailure(String msg) {
            }
        });
        Backend.await(() -> user.get() != null);
        return user.get();
    }

    /**
     * A BasicBody whose module_id selects a task list: the gold test uses 1 for the sign-in days
     * and 2 for the daily tasks.
     */
    private BasicBody module(int id) {
        BasicBody body = new BasicBody(activity);
        body.module_id = id;
        return body;
    }

    @Test
    public void signingInAndClaimingADailyTaskRaiseTheGold() {
        UserInfo user = login();
        // A new user starts with gold "0", held as a string.
        assertEquals("0", user.gold);

        TaskPresenter tasks = TaskPresenter.getInstance();
        List<TaskList> days = answer(done -> tasks.getTaskList(activity, module(1), done));
        // Takes the first entry with status 1; get() throws NoSuchElementException if there is
        // none.
        TaskList today = days.stream().filter(day -> day.status == 1).findFirst().get();
        BasicIdBody sign = new BasicIdBody(activity);
        sign.id = today.id;
        Screens.<String>answer(done -> tasks.completeSignIn(activity, sign, done));

        // After sign-in, the first daily task must have status 1 before it is claimed.
        List<TaskList> daily = answer(done -> tasks.getTaskList(activity, module(2), done));
        assertEquals(1, daily.get(0).status);
        BasicIdBody claim = new BasicIdBody(activity);
        claim.id = daily.get(0).id;
        Screens.<String>answer(done -> tasks.completeTask(activity, claim, done));

        UserInfo after = login();
        assertEquals(user.user_id, after.user_id);
        // Expected gold is 10 per sign_number of today's template plus 30 for the claimed task;
        // for example, sign_number 2 gives 10 * 2 + 30 = 50.
        assertEquals(String.valueOf(10 * today.template.sign_number + 30), after.gold);
    }

    @Test
    public void anExpiredUserPostsTokenExpireEvent() {
        // A user id the backend must answer with token expiry, saved as the current user before
        // the request.
        SPUtil.saveUserInfo("{\"user_id\":424242}");
        AtomicReference<String> expired = new AtomicReference<>();
        // Otto finds the handler by its @Subscribe annotation on a public method that takes the
        // event type.
        Object subscriber = new Object() {
            @Subscribe
            public void on(TokenExpireEvent event) {
                expired.set(event.msg);
            }
        };
        // Registered before the request so the event cannot be missed, and unregistered afterwards
        // so it does not reach later tests.
        OttoManager.get().register(subscriber);
        WithdrawRecordBody body = new WithdrawRecordBody(activity);
        body.type = "提现";
        AppPresenter.getInstance().withdrawRecord(activity, body, new TaskSuccess<WithdrawRecordResults>() {
            @Override
            public void onTaskSuccess(WithdrawRecordResults result) {
            }
        });
        Backend.await(() -> expired.get() != null);
        OttoManager.get().unregister(subscriber);
    }

    @Test
    public void anUnreachableServerGivesTheConnectError() {
        // Stopping the backend first leaves nothing listening, so the login request cannot
        // connect.
        backend.stop();
        AtomicReference<String> error = new AtomicReference<>();
        AppPresenter.getInstance().deviceLogin(activity, new BasicBody(activity), new TaskStatusCallBack<UserInfo>() {
            @Override
            public void onTaskSuccess(UserInfo info) {
            }

            @Override
            public void onTaskFailure(String msg) {
                error.set(msg);
            }
        });
        Backend.await(() -> error.get() != null);
        // The failure text must be exactly the string TaskStatus.getConnectError() returns.
        assertEquals(TaskStatus.getConnectError(), error.get());
    }
}
