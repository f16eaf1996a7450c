/*
 * Checks that SimpleBrowserActivity started by an intent with no extras comes up without a config
 * and adds no fragment to pageContent.
 */
package com.zt.idiom.lib_basic.component;

import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.zt.idiom.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleBrowserActivityTest {

    @Test
    public void aBrowserStartedWithoutAConfigOpensEmpty() {
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), SimpleBrowserActivity.class);
        // setup runs create, start and resume, so the whole launch runs with the bare intent.
        SimpleBrowserActivity browser = Robolectric.buildActivity(SimpleBrowserActivity.class, bare).setup().get();
        assertNull(browser.mConfig);
        assertNull(browser.getSupportFragmentManager().findFragmentById(R.id.pageContent));
    }
}
