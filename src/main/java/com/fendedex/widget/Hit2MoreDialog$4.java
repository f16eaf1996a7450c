package com.fendedex.widget;

import android.content.DialogInterface;
import android.view.Window;

public class Hit2MoreDialog$4 implements DialogInterface.OnShowListener {
    public Window window;
    public Hit2MoreDialog dialog;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Flag 8 is cleared on the dialog's current window; the full-screen flags are then applied
        // to the stored window field.
        this.dialog.getDialog().getWindow().clearFlags(8);
        Hit2MoreDialog.applyFullScreenFlags(this.window);
    }
}
