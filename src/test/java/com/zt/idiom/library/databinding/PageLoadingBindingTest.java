/*
 * Inflates page_loading through data binding and checks PageLoadingBindingImpl: its root is its
 * rootView, nothing is pending right after inflation, and binding the root again returns the same
 * binding.
 */
package com.zt.idiom.library.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zt.idiom.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageLoadingBindingTest {

    @Test
    public void bindsTheLoadingPageAndBindingItAgainGivesTheSameBinding() {
        // No parent and no attaching, so the root stands alone.
        PageLoadingBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.page_loading, null, false);
        View root = binding.getRoot();
        assertSame(root, binding.rootView);
        assertFalse(binding.hasPendingBindings());
        // DataBindingUtil.bind gives back the binding already attached to the view instead of
        // making a new one.
        assertSame(binding, DataBindingUtil.bind(root));
    }
}
