/*
 * Adapts TaskProgressCallback's task hooks to simpler onSuccess and onFailure methods. Subclasses
 * must implement onSuccess. They can override isShowProgress to enable the superclass's start and
 * finish handling, which is off by default, or isShowErrorMessage to suppress the toast.
 */
package com.zt.idiom.app.callback;

import android.app.Activity;
import android.text.TextUtils;

import com.zt.idiom.lib_basic.data.TaskProgressCallback;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;

public abstract class ProgressCallback<T> extends TaskProgressCallback<T> {
    public ProgressCallback(Activity activity) {
        super(activity);
    }

    public abstract void onSuccess(T t);

    public void onFailure(String message) {
        //是否显示错误信息
        if (isShowErrorMessage() && !TextUtils.isEmpty(message)) {
            SystemManager.get().toast(getContext(), message);
        }
    }

    public boolean isShowErrorMessage() {
        return true;
    }
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void onStart() {
        // The superclass's start and finish handling run only when isShowProgress returns true,
        // and it returns false unless overridden.
        if (isShowProgress()) {
            super.onStart();
        }
    }

    @Override
    public void onTaskFinish() {
        if (isShowProgress()) {
            super.onTaskFinish();
        }
    }

    @Override
    public void onTaskSuccess(T t) {
        onSuccess(t);
    }

    @Override
    public void onTaskFailure(String message) {
        onFailure(message);
    }

    @Override
    public void onTaskReload() {
        super.onTaskReload();
    }

    @Override
    public void onTaskDestroy() {
        super.onTaskDestroy();
    }
}
