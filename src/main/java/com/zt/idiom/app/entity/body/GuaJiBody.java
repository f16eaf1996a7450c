/*
 * Body that adds id and gold, both 0 until the caller sets them.
 */
package com.zt.idiom.app.entity.body;

import android.content.Context;

public class GuaJiBody extends BasicBody{

    public int id;
    public int gold;

    public GuaJiBody(Context context) {
        super(context);
    }
}
