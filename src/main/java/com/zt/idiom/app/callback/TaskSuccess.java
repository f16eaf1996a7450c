/*
 * Abstract generic callback with only a typed success hook, no failure path.
 */
package com.zt.idiom.app.callback;

public abstract class TaskSuccess <T> {
    public abstract void onTaskSuccess(T t);
}
