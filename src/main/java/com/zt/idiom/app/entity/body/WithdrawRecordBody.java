/*
 * Body that adds a type field held as a String, which stays null until set.
 */
package com.zt.idiom.app.entity.body;

import android.content.Context;

public class WithdrawRecordBody extends BasicBody{
    public String type;

    public WithdrawRecordBody(Context context) {
        super(context);
    }
}
