package com.fendedex.widget.textcounter;

/**
 * Used to format text when incrementing or decrementing values
 */
public interface Formatter {
    /**
     * Callers pass a float, so integer values above 2^24 may lose precision.
     */
    String format(String prefix, String suffix, float value);
}
