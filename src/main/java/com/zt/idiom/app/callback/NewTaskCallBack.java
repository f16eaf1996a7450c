/*
 * Abstract callback receiving a NewTaskResult through its single method.
 */
package com.zt.idiom.app.callback;

import com.zt.idiom.app.entity.original.NewTaskResult;

/**
 * 新用户任务
 */
public abstract class NewTaskCallBack {
    public abstract void isNewTaskResult(NewTaskResult newTaskResult);
}
