/*
 * Body that adds an int type; MethodManager sets it to HOOK_TASK_TYPE or New_TASK_TYPE.
 */
package com.zt.idiom.app.entity.body;

import android.content.Context;

public class TaskBody extends BasicBody{
    public int type;
    public TaskBody(Context context) {
        super(context);
    }
}
