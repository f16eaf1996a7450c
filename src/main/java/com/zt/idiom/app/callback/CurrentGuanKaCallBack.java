/*
 * Abstract callback passing a list of TaskList entries to its subclass.
 */
package com.zt.idiom.app.callback;

import com.zt.idiom.app.entity.original.TaskList;

import java.util.List;

public abstract class CurrentGuanKaCallBack {
    public abstract void isCurrentGuanKaTaskInfo(List<TaskList> taskList);
}
