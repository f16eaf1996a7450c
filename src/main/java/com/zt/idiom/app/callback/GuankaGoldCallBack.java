package com.zt.idiom.app.callback;

public abstract class GuankaGoldCallBack {
    /**
     * The single abstract method, so subclasses receive goldDialog, getgold and extarUser here.
     */
    public abstract void isGuanKaGoldDialog(boolean goldDialog,int getgold,String extarUser);
}
