package com.fendedex.widget.swipeback;

/**
 * Marks an activity that can be closed by swiping it to the right.
 */
public interface SwipeBackActivityBase {
}
