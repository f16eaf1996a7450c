package com.zt.idiom.lib_basic.data;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Supplies the activity and content view that a task's UI works in.
 */
public interface TaskContext {

    Activity getActivity();

    ViewGroup getContentView();
}
