package com.fendedex.widget.swipeback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.fendedex.R;

/**
 * Puts a SwipeBackLayout around an activity's window content: create it in onCreate, attach it in
 * onPostCreate, once the content view is set.
 */
public class SwipeBackActivityHelper {

    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    public View findViewById(int id) {
        return swipeBackLayout == null ? null : swipeBackLayout.findViewById(id);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
