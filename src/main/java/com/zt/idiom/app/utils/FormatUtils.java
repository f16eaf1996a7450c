package com.zt.idiom.app.utils;

import java.text.DecimalFormat;

public class FormatUtils {

    /** An amount in fen as yuan with grouping and two decimals: 123456 gives "1,234.56". */
    public static String getBankFormat(int fen) {
        return new DecimalFormat("#,##0.00").format(fen / 100.0);
    }
}
