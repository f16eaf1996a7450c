/*
 * Abstract generic callback with a typed success hook and a message-based failure hook.
 */
package com.zt.idiom.app.callback;

public abstract class TaskStatusCallBack<T> {
    public abstract void onTaskSuccess(T t);

    public abstract void onTaskFailure(String message);
}
