/*
 * Abstract callback receiving a list of TaskList entries via isSignCallback.
 */
package com.zt.idiom.app.callback;

import com.zt.idiom.app.entity.original.TaskList;

import java.util.List;

public abstract class SignCallback {
    public abstract void isSignCallback(List<TaskList> signtaskList);
}
