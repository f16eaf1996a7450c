/*
 * A Dialog whose dismissAllowingStateLoss closes it only while it is showing, and otherwise does
 * nothing.
 */
package com.zt.idiom.lib_basic.component;

import android.app.Dialog;
import android.content.Context;

/**
 * The module's dialog.
 */
public class BasicDialog extends Dialog {

    public BasicDialog(Context context) {
        super(context);
    }

    public void dismissAllowingStateLoss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
