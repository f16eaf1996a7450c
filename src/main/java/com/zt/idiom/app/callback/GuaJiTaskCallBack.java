/*
 * Abstract callback with a GuaJiList success hook and a separate failure hook.
 */
package com.zt.idiom.app.callback;

import com.zt.idiom.app.entity.original.GuaJiList;

public abstract class GuaJiTaskCallBack {
    public abstract void isGuaJiTaskInfo(GuaJiList taskList);
    public abstract  void onfailGuajiTask();
}
