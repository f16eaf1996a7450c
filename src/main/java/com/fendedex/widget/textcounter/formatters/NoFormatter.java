package com.fendedex.widget.textcounter.formatters;

import com.fendedex.widget.textcounter.Formatter;

/**
 * Used to format text when incrementing or decrementing value without formatting
 */
public class NoFormatter implements Formatter {
    @Override
    public String format(String prefix, String suffix, float value) {
        // Uses Float.toString, so 1024 gives 1024.0 and 10000000 gives 1.0E7.
        return prefix + value + suffix;
    }
}
