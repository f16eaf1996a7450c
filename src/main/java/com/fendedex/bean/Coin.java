/*
 * An empty serializable class with no fields or methods of its own.
 */
package com.fendedex.bean;

import java.io.Serializable;

public class Coin implements Serializable {
}
