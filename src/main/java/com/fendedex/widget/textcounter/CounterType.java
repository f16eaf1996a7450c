/*
 * Three display modes; CounterView maps attribute value 2 to BOTH, 1 to DECIMAL, anything else to
 * NUMBER.
 */
package com.fendedex.widget.textcounter;

public enum CounterType {
    NUMBER, DECIMAL, BOTH
}
