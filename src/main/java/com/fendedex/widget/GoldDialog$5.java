package com.fendedex.widget;

import android.content.DialogInterface;
import android.view.Window;

public class GoldDialog$5 implements DialogInterface.OnShowListener {
    public Window window;
    public GoldDialog dialog;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Flag 8 is cleared on the dialog's current window; the full-screen flags go to the stored
        // window field.
        this.dialog.getDialog().getWindow().clearFlags(8);
        GoldDialog.applyFullScreenFlags(this.window);
    }
}
