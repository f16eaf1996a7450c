/*
 * Body that adds type, withdrawal_id and guanka_number, all 0 until the caller sets them.
 */
package com.zt.idiom.app.entity.body;

import android.content.Context;

public class WithdrawBody extends BasicBody{
    public int type;
    public int withdrawal_id;
    public int guanka_number;

    public WithdrawBody(Context context) {
        super(context);
    }
}
