/*
 * TaskCallback base that shows a progress dialog while a task runs and hides it on finish;
 * cancelling the dialog clears the activity's tasks through TasksManager. Subclasses override the
 * empty success, failure and reload hooks.
 */
package com.zt.idiom.lib_basic.data;

import android.app.Activity;

import com.zt.idiom.lib_basic.component.BasicDialog;
import com.zt.idiom.lib_basic.manager.impl.TasksManager;
import com.zt.idiom.lib_basic.utils.ViewUtil;

public class TaskProgressCallback<T> implements Task.TaskCallback<T> {

    public Activity context;

    public BasicDialog progress;

    public TaskProgressCallback(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    @Override
    public void onStart() {
        // The dialog is built once and reused with show on later starts; onTaskDestroy drops it,
        // so the next start builds a fresh one.
        if (progress == null) {
            progress = ViewUtil.showProgress(context);
            progress.setCancelable(isCancelEnable());
            progress.setOnCancelListener(dialog ->
                    TasksManager.get().clearTask(context));
        } else {
            progress.show();
        }
    }

    @Override
    public void onTaskFinish() {
        if (progress != null) {
            progress.dismissAllowingStateLoss();
        }
    }

    /**
     * 是否可取消
     */
    public boolean isCancelEnable() {
        // Return false in a subclass to make the dialog non-cancelable.
        return true;
    }

    @Override
    public void onTaskFailure(String error) {
    }

    @Override
    public void onTaskSuccess(T data) {
    }

    @Override
    public void onTaskReload() {
    }

    @Override
    public void onTaskDestroy() {
        context = null;
        progress = null;
    }
}
