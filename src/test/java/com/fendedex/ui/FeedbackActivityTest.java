/*
 * Checks that the feedback button toasts and keeps the screen open while the field is empty, and
 * toasts its thanks and closes the screen once the field holds text.
 */
package com.fendedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendedex.R;
import com.fendedex.utils.ViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** A tap, then the main looper runs, as between a user's taps. */
    private static void tap(FeedbackActivity activity) {
        // Clearing lastClickTime makes the second tap count even though it comes right after the
        // first.
        ViewUtil.lastClickTime = 0;
        activity.findViewById(R.id.btn_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyFieldToastsAndTextThanksAndCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The first tap comes with the field still empty, so the screen must stay open.
        tap(activity);
        assertEquals("请输入您的反馈信息，谢谢！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.et_feedback.setText("关卡太难了");
        tap(activity);
        assertEquals("您的反馈已提交，谢谢！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
