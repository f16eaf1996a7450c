package com.zt.idiom.library.databinding;

import static org.junit.Assert.assertEquals;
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
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.page_loading, null);
        assertEquals("layout/page_loading_0", root.getTag());
        // what the library's mapper builds for that tag
        PageLoadingBindingImpl binding = new PageLoadingBindingImpl(null, root);
        assertSame(root, binding.rootView);
        assertSame(root, binding.getRoot());
        assertFalse(binding.hasPendingBindings());
        assertSame(binding, DataBindingUtil.bind(root));
    }
}
