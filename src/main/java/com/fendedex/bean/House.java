/*
 * A serializable record of an index, a level and a name, each read through a plain getter.
 */
package com.fendedex.bean;

import java.io.Serializable;

public class House implements Serializable {
    public int index;
    public int level;
    public String name;

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
