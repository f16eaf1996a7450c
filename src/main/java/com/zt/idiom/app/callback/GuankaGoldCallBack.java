package com.zt.idiom.app.callback;

public abstract class GuankaGoldCallBack {
    /**
     * The single abstract method, so subclasses receive goldDialog, id and gold here.
     */
    public abstract void isGuanKaGoldDialog(boolean goldDialog,int id,String gold);
}
