package com.fendedex.bean;

import java.io.Serializable;

public class GameEvent implements Serializable {
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public int type;

    public int level;
    public int opt;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    public static final long serialVersionUID = 4562093440669743512L;
}
