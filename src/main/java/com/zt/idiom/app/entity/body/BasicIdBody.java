/*
 * Body that adds an integer id, which stays 0 until the caller sets it.
 */
package com.zt.idiom.app.entity.body;

import android.content.Context;

public class BasicIdBody extends BasicBody{

    public int id;

    public BasicIdBody(Context context) {
        super(context);
    }
}
