/*
 * Gives a plain Activity the same swipe-back helper setup as BaseSwipeBackActivity, and makes it a
 * LifecycleOwner through its own LifecycleRegistry, so it can be passed to calls that need an
 * owner, such as ConfigModel's requests. The registry moves to CREATED in onCreate, STARTED in
 * onStart and DESTROYED in onDestroy; RESUMED is never marked, so the state stays STARTED while
 * the screen is in front.
 */
package com.fendedex.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.fendedex.widget.swipeback.SwipeBackActivityBase;
import com.fendedex.widget.swipeback.SwipeBackActivityHelper;

public abstract class BaseSwipeBackActivityNormal extends Activity implements LifecycleOwner, SwipeBackActivityBase {


    public LifecycleRegistry lifecycleRegistry;
    public SwipeBackActivityHelper swipeBackHelper;

    public boolean isAnywhereSwipe(){
        return false;
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // The helper is null before onCreate, so early lookups get only the activity's own result.
        if (v == null && swipeBackHelper != null)
            return swipeBackHelper.findViewById(id);
        return v;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Null until onCreate builds the registry, so observers can only be added from onCreate
        // on.
        return lifecycleRegistry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        swipeBackHelper.getSwipeBackLayout().setIsAnyWhereCan(isAnywhereSwipe());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }
}
