package com.fendedex.bean;

import java.io.Serializable;

public class LockConfig implements Serializable {
    public int enable;
    public SDKADConfig ad;  //屏保广告
}
