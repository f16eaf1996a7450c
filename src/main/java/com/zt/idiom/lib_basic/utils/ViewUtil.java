package com.zt.idiom.lib_basic.utils;

import android.app.Activity;
import android.widget.ProgressBar;

import com.zt.idiom.lib_basic.component.BasicDialog;

public class ViewUtil {

    /**
     * A cancelable dialog with a spinning progress bar, already shown.
     */
    public static BasicDialog showProgress(Activity activity) {
        BasicDialog dialog = new BasicDialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
}
