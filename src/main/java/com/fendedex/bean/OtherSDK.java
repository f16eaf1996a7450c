package com.fendedex.bean;

import java.io.Serializable;

public class OtherSDK implements Serializable {
    public int halo;
    public int wup;
}
