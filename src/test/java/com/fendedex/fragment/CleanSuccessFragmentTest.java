/*
 * Robolectric test of CleanSuccessFragment, hosted in FragmentContainerActivity by class name and
 * FragmentArgs. For each of its two buttons, a fresh screen is built and its title and description
 * are checked. A tap must then open MainActivity with the ad type picked for that button and
 * finish the host.
 */
package com.fendedex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendedex.App;
import com.fendedex.base.FragmentContainerActivity;
import com.fendedex.bean.FragmentArgs;
import com.fendedex.ui.MainActivity;
import com.fendedex.utils.ViewUtil;
import com.fendedex.widget.LightningButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanSuccessFragmentTest {

    @Test
    public void bothButtonsOpenHomeWithTheirOwnOtherType() {
        // A new screen is built on each pass because the first tap finishes its host.
        for (int button = 1; button <= 2; button++) {
            FragmentArgs args = new FragmentArgs();
            args.put("title", "清理完成");
            args.put("desc", "已清理 24.8MB");
            args.put("type", 1);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                    .putExtra("className", CleanSuccessFragment.class.getName())
                    .putExtra("args", args);
            FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
            CleanSuccessFragment fragment = (CleanSuccessFragment) host.fragment;
            assertEquals("清理完成", fragment.tv_title.getText().toString());
            assertEquals("已清理 24.8MB", fragment.tv_desc.getText().toString());
            // The two buttons use different indexes into App.adTypes, and neither may show the
            // label excluded here.
            assertNotEquals(fragment.index1, fragment.index2);
            assertNotEquals("手机加速", fragment.btn_fast_1.getText().toString());
            assertNotEquals("手机加速", fragment.btn_fast_2.getText().toString());

            LightningButton tapped = button == 1 ? fragment.btn_fast_1 : fragment.btn_fast_2;
            // The expected extra is the ad type at the tapped button's index.
            int type = App.adTypes[button == 1 ? fragment.index1 : fragment.index2];
            // Resets ViewUtil.lastClickTime before each tap, so the click time from the earlier
            // pass does not affect this one.
            ViewUtil.lastClickTime = 0;
            tapped.performClick();
            Intent home = shadowOf(host).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertEquals(type, home.getIntExtra("type", -1));
            assertTrue(host.isFinishing());
        }
    }
}
