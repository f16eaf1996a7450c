package com.fendedex.fragment;

import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fendedex.App;
import com.fendedex.Phone;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.ui.MainActivity;
import com.fendedex.utils.ViewUtil;
import com.zt.idiom.app.manager.UserInfoManager;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** A player on the stand-ins: the app reached home, the game opened from there, taps as a user's. */
final class Play {
    final BackendStandIn backend = Backend.start();
    final Phone phone = new Phone(true);

    Play() throws IOException {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        App.wordDto = null;
        MainActivity.currentTaskList = null;
        phone.launch();
        phone.runUntil(() -> phone.atHome() && MainActivity.currentTaskList != null && MainActivity.newTaskResult != null);
    }

    /** Taps the game button at home and waits for the level's board and tiles. */
    GameFragment openGame() {
        // A player past level 1 took the new-user red packet there.
        if (App.gameLevel > 1) MainActivity.newTaskResult = null;
        tap(((MainActivity) phone.activity).btn_game);
        phone.runUntil(() -> shown() instanceof GameFragment && tile(0) != null);
        return (GameFragment) shown();
    }

    Fragment shown() {
        return phone.activity instanceof FragmentActivity ? ((FragmentActivity) phone.activity)
                .getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) : null;
    }

    <T extends Fragment> T dialog(Class<T> type) {
        return type.cast(((FragmentActivity) phone.activity).getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    void tap(View view) {
        ViewUtil.lastClickTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap at the middle of the view: down and up at that point of its window, to whatever lies there. */
    void touch(View view) {
        ViewUtil.lastClickTime = 0;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    View tile(int index) {
        GameFragment game = (GameFragment) shown();
        return game.ll_answers.getLayoutManager() == null ? null : game.ll_answers.getLayoutManager().findViewByPosition(index);
    }

    View box(int position) {
        return ((GameFragment) shown()).rv_game_box.getLayoutManager().findViewByPosition(position);
    }

    /** Places the right tile in each slot, as the board selects them, until the finish screen shows. */
    FinishLevelFragment solve() {
        for (int i = 0; !(shown() instanceof FinishLevelFragment); i++) {
            if (i == 400) fail("the level did not end");
            int next = ((GameFragment) shown()).findNextAnswerPosition();
            if (next >= 0 && tile(next).getVisibility() == View.VISIBLE) tap(tile(next));
            phone.step();
        }
        return (FinishLevelFragment) shown();
    }

    String gold() {
        return UserInfoManager.getInstance().getUserGold();
    }

    /** Taps a claim with frames held to the clock, so the backend answers while the coins fly, as on a phone. */
    void claim(View button, String paid) {
        ShadowChoreographer.setPaused(true);
        tap(button);
        for (int ms = 0; !paid.equals(gold()); ms++) {
            if (ms == 5000) fail("not paid " + paid);
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(1_000_000);
        }
        ShadowChoreographer.setPaused(false);
    }
}
