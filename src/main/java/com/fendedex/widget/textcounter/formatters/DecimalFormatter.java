/*
 * Renders prefix, the value and suffix using a DecimalFormat whose pattern the constructor sets,
 * replacing the ",##0.00" default. setPattern swaps in a fresh DecimalFormat; with "##0.0#", 1.5
 * renders as "1.5" and 2 as "2.0".
 */
package com.fendedex.widget.textcounter.formatters;

import com.fendedex.widget.textcounter.Formatter;

import java.text.DecimalFormat;

/**
 * Used to format text when incrementing or decrementing value with decimal values
 */
public class DecimalFormatter implements Formatter {

    public DecimalFormat decimalFormat = new DecimalFormat(",##0.00");

    public DecimalFormatter(String pattern) {
        setPattern(pattern);
    }

    @Override
    public String format(String prefix, String suffix, float value) {
        return prefix + decimalFormat.format(value) + suffix;
    }

    public void setPattern(String pattern) {
        decimalFormat = new DecimalFormat(pattern);
    }
}
