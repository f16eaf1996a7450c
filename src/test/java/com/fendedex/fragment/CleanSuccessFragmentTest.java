package com.fendedex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fendedex.App;
import com.fendedex.ui.MainActivity;
import com.fendedex.utils.ViewUtil;
import com.fendedex.widget.LightningButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CleanSuccessFragmentTest {

    @Test
    public void bothButtonsOpenHomeWithTheirOwnOtherType() {
        for (int button = 1; button <= 2; button++) {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            CleanSuccessFragment fragment = new CleanSuccessFragment();
            Bundle args = new Bundle();
            args.putString("title", "清理完成");
            args.putString("desc", "已清理 24.8MB");
            args.putInt("type", 1);
            fragment.setArguments(args);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertEquals("清理完成", fragment.tv_title.getText().toString());
            assertEquals("已清理 24.8MB", fragment.tv_desc.getText().toString());
            assertNotEquals(fragment.index1, fragment.index2);
            assertNotEquals("手机加速", fragment.btn_fast_1.getText().toString());
            assertNotEquals("手机加速", fragment.btn_fast_2.getText().toString());

            LightningButton tapped = button == 1 ? fragment.btn_fast_1 : fragment.btn_fast_2;
            int type = App.adTypes[button == 1 ? fragment.index1 : fragment.index2];
            ViewUtil.lastClickTime = 0;
            tapped.performClick();
            Intent home = shadowOf(host).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertEquals(type, home.getIntExtra("type", -1));
            assertTrue(host.isFinishing());
        }
    }
}
