/*
 * Adds a SwipeBackActivityHelper to the state-loss-aware activity. onCreate creates the helper and
 * passes isAnywhereSwipe to its layout, and onPostCreate then completes the helper's setup, so a
 * subclass must call both supers. findViewById falls back to the helper when the activity's own
 * lookup returns null.
 */
package com.fendedex.base;

import android.os.Bundle;
import android.view.View;

import com.fendedex.widget.swipeback.SwipeBackActivityBase;
import com.fendedex.widget.swipeback.SwipeBackActivityHelper;

public abstract class BaseSwipeBackActivity extends FragmentStateLossActivity implements SwipeBackActivityBase {

    public SwipeBackActivityHelper swipeBackHelper;
    /**
     * Subclasses override this to return true; it is read once, in onCreate.
     */
    public boolean isAnywhereSwipe(){
        return false;
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null)
            return swipeBackHelper.findViewById(id);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        swipeBackHelper.getSwipeBackLayout().setIsAnyWhereCan(isAnywhereSwipe());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

}
