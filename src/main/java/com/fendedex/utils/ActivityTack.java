package com.fendedex.utils;

import android.app.Activity;
import android.os.Bundle;

import com.zt.idiom.lib_basic.utils.LifecycleHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive (App registers it for every activity), so that one screen
 * can close another by its class, and App can find the screen in front.
 */
public class ActivityTack extends LifecycleHandler {

    private static final ActivityTack instance = new ActivityTack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTack getInstance() {
        return instance;
    }

    /** The alive activity created last: the screen in front. */
    public Activity top() {
        return activities.get(activities.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
