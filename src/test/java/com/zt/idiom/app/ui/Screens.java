/*
 * Gives the Robolectric screen tests their shared steps: a plain host activity, a login through
 * MethodManager, the new-user reward, a simulated WeChat sign-in answer, today's sign-in, and
 * helpers that read started activities and dialogs. Presenter calls answer through callbacks, so
 * each helper that makes one blocks in Backend.await until the callback or the cached user state
 * shows the answer, which needs a started backend. The tests log in before using the gold, WeChat
 * or sign-in helpers.
 */
package com.zt.idiom.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.fendedex.backend.Backend;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zt.idiom.app.callback.SignCallback;
import com.zt.idiom.app.callback.TaskStatusCallBack;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.app.entity.original.UserInfo;
import com.zt.idiom.app.manager.MethodManager;
import com.zt.idiom.app.manager.UserInfoManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the tests of the com.zt.idiom screens share: the splash's login and the title bar's intents. */
public final class Screens {

    /** The screen the title bar sits on; it starts the module's screens. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the splash does: MethodManager.getAppConfig logs the device in and caches the user. */
    static UserInfo login(Activity host) {
        // The reference carries the user from the callback to the waiting code, and null means no
        // answer yet.
        AtomicReference<UserInfo> user = new AtomicReference<>();
        MethodManager.getInstance().getAppConfig(host, new TaskStatusCallBack<UserInfo>() {
            @Override
            public void onTaskSuccess(UserInfo info) {
                user.set(info);
            }

            @Override
            public void onTaskFailure(String message) {
                // A failed login is reported as an assertion error carrying the server's message.
                throw new AssertionError(message);
            }
        });
        Backend.await(() -> user.get() != null);
        return user.get();
    }

    /** The new-user reward: 300 gold. */
    static void earnNewUserGold(Activity host) {
        // The type witness fixes T to String so done has the callback type completeNewTask takes;
        // answer waits for that reply and discards it, then the wait below checks the cached gold.
        Screens.<String>answer(done -> MethodManager.getInstance().completeNewTask(host, 601, done));
        Backend.await(() -> "300".equals(UserInfoManager.getInstance().getUserGold()));
    }

    /** WeChat answers the sign-in request: it starts <package>.wxapi.WXEntryActivity with an auth code. */
    static void wechatAnswers(Activity host, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle answer = new Bundle();
        // toBundle writes the response into the extras, so the entry activity can read the code
        // from its intent.
        resp.toBundle(answer);
        // Both values are used in the extras and again as arguments of the checksum, so the two
        // stay equal.
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        Intent intent = new Intent().setClassName(host.getPackageName(), host.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, wechat));
        // A non-null targetActivity means the name resolves through an activity-alias, which the
        // assertion requires to point at WXEntryActivity.
        ActivityInfo entry = host.getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertEquals(WXEntryActivity.class.getName(), entry.targetActivity);
        // setup runs the entry activity's create, start and resume with this intent, and it must
        // have finished itself by then.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        // Binding counts as done once the cached open id is "o" plus the code, so code "c9" waits
        // for "oc9".
        Backend.await(() -> ("o" + code).equals(UserInfoManager.getInstance().getWxOpenId()));
    }

    /** Today's sign-in: 10 gold a day of the week. */
    static void signInToday(Activity host) {
        // getSignIn reports through SignCallback, so its list is passed on to the TaskSuccess that
        // answer waits on.
        List<TaskList> days = answer(list -> MethodManager.getInstance().getSignIn(host, new SignCallback() {
            @Override
            public void isSignCallback(List<TaskList> signtaskList) {
                list.onTaskSuccess(signtaskList);
            }
        }));
        // Takes the first day whose status is 1; get() throws NoSuchElementException if no day has
        // it.
        TaskList today = days.stream().filter(day -> day.status == 1).findFirst().get();
        Screens.<String>answer(done -> MethodManager.getInstance().completeSignIn(host, today.id, done));
    }

    /** Makes a call of the app's presenters and waits for its answer. */
    public static <T> T answer(Consumer<TaskSuccess<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        call.accept(new TaskSuccess<T>() {
            @Override
            public void onTaskSuccess(T data) {
                result.set(data);
            }
        });
        // Null data cannot be told apart from no answer, so the wait ends only on non-null data.
        Backend.await(() -> result.get() != null);
        return result.get();
    }

    /** The title bar's extras. */
    static Bundle currentGk(int level) {
        Bundle bundle = new Bundle();
        bundle.putInt("currentGk", level);
        return bundle;
    }

    /** Creates and shows the activity the last intent of from started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be taken once; the message shows null when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", but " + intent);
        }
        // Building with the started intent gives the new activity the extras it was started with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Dialog dialog() {
        // Robolectric's latest shown dialog from any activity in the test, or null if none was
        // shown.
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        // The cast expects a TextView; an id not found in the dialog gives a NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
