package com.fendedex.widget;

import android.content.DialogInterface;
import android.view.Window;

public class GoldDialog$4 implements DialogInterface.OnShowListener {
    public Window window;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Clears window flag 8 on every show, then sets the full-screen and immersive flags again.
        this.window.clearFlags(8);
        GoldDialog.applyFullScreenFlags(this.window);
    }
}
