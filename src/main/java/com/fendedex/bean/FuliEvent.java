package com.fendedex.bean;

public class FuliEvent {

    public FuliEvent(int type, int level) {
        this.type = type;
        this.level = level;
    }
    /**
     * 福利类型
     */
    public int type;

    public int level;
}
