/*
 * Renders prefix, the value formatted with ",##0.0#" and suffix. Grouping is by thousands with one
 * or two decimals, so 1234.5 becomes "1,234.5" in a US locale.
 */
package com.fendedex.widget.textcounter.formatters;

import com.fendedex.widget.textcounter.Formatter;

import java.text.DecimalFormat;

public class CommaSeparatedDecimalFormatter implements Formatter {

    public final DecimalFormat decimalFormat = new DecimalFormat(",##0.0#");

    @Override
    public String format(String prefix, String suffix, float value) {
        return prefix + decimalFormat.format(value) + suffix;
    }
}
