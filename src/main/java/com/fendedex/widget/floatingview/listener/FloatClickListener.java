/*
 * Declares a listener interface with no methods for floating views.
 */
package com.fendedex.widget.floatingview.listener;

public interface FloatClickListener {
}
