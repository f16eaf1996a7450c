package com.fendedex.widget.textcounter.formatters;

import com.fendedex.widget.textcounter.Formatter;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Used to format text when incrementing or decrementing value using Integers
 */
public class IntegerFormatter implements Formatter {
    @Override
    public String format(String prefix, String suffix, float value) {
        // Locale.US ignores the device locale and keeps up to three decimals, so 1234.5 gives
        // 1,234.5.
        return prefix + NumberFormat.getNumberInstance(Locale.US).format(value) + suffix;
    }
}
