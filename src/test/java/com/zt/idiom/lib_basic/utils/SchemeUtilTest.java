/*
 * Checks both SchemeUtil.startForResult overloads: each starts the activity for a result with the
 * given request code and no intent flags, and the overload with a Bundle passes its extras on.
 */
package com.zt.idiom.lib_basic.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SchemeUtilTest {

    @Test
    public void aScreenStartedForAResultGetsItsRequestCodeAndNoFlags() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        // The extra shows whether the Bundle reaches the started intent.
        extras.putString("from", "host");
        SchemeUtil.startForResult(host, Activity.class, 1);
        // Taking the intent removes it from the shadow's queue, so the next read sees only the
        // second start.
        ShadowActivity.IntentForResult plain = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1, plain.requestCode);
        assertEquals(0, plain.intent.getFlags());

        SchemeUtil.startForResult(host, Activity.class, extras, 100);
        ShadowActivity.IntentForResult withExtras = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(100, withExtras.requestCode);
        assertEquals(0, withExtras.intent.getFlags());
        assertEquals("host", withExtras.intent.getStringExtra("from"));
    }
}
