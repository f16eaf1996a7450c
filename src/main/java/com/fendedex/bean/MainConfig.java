package com.fendedex.bean;

import java.io.Serializable;
import java.util.List;

public class MainConfig implements Serializable {

    public static final long serialVersionUID = 6631270193321639507L;
    public SDKADConfig ad;
    public Coin coin;
    public List<Job> job;
    public List<House> house;
    public ADPlace bx;
}
