/*
 * Checks that SettingActivity is the activity that resolves ACTION_APPLICATION_PREFERENCES for the
 * app's package. It then taps the feedback, agreement and privacy buttons and inspects each
 * started intent. The two web pages open WebViewActivity with a title extra and a data URL built
 * from base_url, a page path and a query carrying the channel and package name.
 */
package com.fendedex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.utils.ViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Clicks a view by id, idles the main looper so a posted start runs, and returns the next
     * started intent or null. ViewUtil.lastClickTime is reset to 0 before every tap, so each tap
     * begins from the same state whatever the previous one did.
     */
    private static Intent tap(SettingActivity activity, int id) {
        ViewUtil.lastClickTime = 0;
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensFeedbackAgreementAndPrivacy() {
        Intent preferences = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(App.getInstance().getPackageName());
        String name = App.getInstance().getPackageManager().resolveActivity(preferences, 0).activityInfo.name;
        assertEquals(SettingActivity.class.getName(), name);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, preferences).setup().get();
        assertEquals(FeedbackActivity.class.getName(), tap(activity, R.id.btn_fankui).getComponent().getClassName());

        // For channel c and package p, the query is "?channel=c&pkg=p", appended after
        // "page/agreement" or "page/privacy".
        String query = "?channel=" + App.getChannel() + "&pkg=" + activity.getPackageName();
        Intent agreement = tap(activity, R.id.btn_xieyi);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals(activity.getString(R.string.base_url) + "page/agreement" + query, agreement.getDataString());
        Intent privacy = tap(activity, R.id.btn_yinshi);
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals(activity.getString(R.string.base_url) + "page/privacy" + query, privacy.getDataString());
    }
}
