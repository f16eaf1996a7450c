/*
 * Serializable holder for one ad place, known only by its placeId string.
 */
package com.fendedex.bean;

import java.io.Serializable;

public class ADPlace implements Serializable {
    public String placeId;
}
