package com.fendedex.bean;

/**
 * A byte count in its largest whole unit: value 24.8 with suffix "MB".
 */
public class StorageSize {
    public float value;
    public String suffix;
}
