/*
 * Concrete callback whose isUpHouseTask does nothing; subclasses override it for the int.
 */
package com.zt.idiom.app.callback;

/** 日常任务 金币变化
 *
 */
public class RiChangTaskCallBack {

    public void isUpHouseTask(int getgold){

    }

}
