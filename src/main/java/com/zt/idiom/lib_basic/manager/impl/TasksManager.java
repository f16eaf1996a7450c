/*
 * Maps each activity to the tasks added for it. addTask creates an activity's list on its first
 * task. clearTask removes the whole entry and cancels each task in it, after which the activity
 * has no entry until a new task is added.
 */
package com.zt.idiom.lib_basic.manager.impl;

import android.app.Activity;

import com.zt.idiom.BasicApplication;
import com.zt.idiom.lib_basic.data.Task;
import com.zt.idiom.lib_basic.manager.BasicManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the running requests of each activity, so that they can be cancelled together.
 */
public class TasksManager extends BasicManager {

    /**
     * Keys are held until clearTask removes them; Activity keeps Object equality, so each activity
     * instance gets its own entry.
     */
    private final Map<Activity, List<Task<?>>> tasks = new HashMap<>();

    public static TasksManager get() {
        return BasicApplication.get().getManager("tasks_manager_key");
    }

    public synchronized void addTask(Activity activity, Task<?> task) {
        List<Task<?>> list = tasks.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            tasks.put(activity, list);
        }
        list.add(task);
    }

    public void clearTask(Activity activity) {
        List<Task<?>> list;
        // Only the removal is locked; cancel runs outside the lock, so a slow cancel does not hold
        // up addTask, and tasks added meanwhile go to a fresh list.
        synchronized (this) {
            list = tasks.remove(activity);
        }
        if (list != null) {
            for (Task<?> task : list) {
                task.cancel();
            }
        }
    }
}
