/*
 * Body that adds number, id and isdouble; completeGuanKaGold and completeGuanKaTask set all three
 * after construction.
 */
package com.zt.idiom.app.entity.body;

import android.content.Context;

public class GuanKaBody extends BasicBody{

    public int number;
    public int id;
    public boolean isdouble;

    public GuanKaBody(Context context) {
        super(context);
    }
}
