package com.zt.idiom.app.callback;

/**
 * 每日任务
 */
public class TaskCallBack {

    /**
     * 实现这个方法，返回当前金币变化和说明
     * @param getGold
     * @param taskDesc
     */
    public void isUpHouseCallback(int getGold, String taskDesc)
    {

    }
}
