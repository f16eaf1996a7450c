/*
 * Robolectric tests of two base screens. A fragment container that is recreated, as on rotation,
 * must still hold exactly one fragment with its arguments applied. A plain swipe-back screen must
 * dispose a request bound to it with RxLife once it is destroyed.
 */
package com.fendedex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fendedex.bean.FragmentArgs;
import com.fendedex.fragment.CleanSuccessFragment;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * Empty subclass that gives Robolectric a concrete activity of the base type to build.
     */
    public static class PlainScreen extends BaseSwipeBackActivityNormal {
    }

    @Test
    public void aRotatedFragmentScreenKeepsOneFragment() {
        FragmentArgs args = new FragmentArgs();
        args.put("title", "清理完成");
        args.put("type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("className", CleanSuccessFragment.class.getName()).putExtra("args", args);
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup();
        // recreate destroys the activity and rebuilds it from saved state, so a container that
        // added its fragment again on every create would end up holding two.
        controller.recreate();

        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        CleanSuccessFragment shown = (CleanSuccessFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("清理完成", shown.tv_title.getText().toString());
    }

    @Test
    public void aClosedPlainScreenEndsItsBoundRequests() {
        ActivityController<PlainScreen> controller = Robolectric.buildActivity(PlainScreen.class).setup();
        // Observable.never never completes, so the only thing that can dispose this subscription
        // is the lifecycle binding ending it.
        Disposable request = Observable.never().to(RxLife.to(controller.get())).subscribe(result -> {
        }, error -> {
        });
        controller.pause().stop().destroy();

        assertTrue(request.isDisposed());
    }
}
