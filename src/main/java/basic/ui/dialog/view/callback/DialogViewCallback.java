package basic.ui.dialog.view.callback;

import android.view.View;

import com.zt.idiom.lib_basic.component.BasicDialog;

/**
 * Fills a dialog's view (the root of its layout) before the dialog shows.
 */
public interface DialogViewCallback {

    void initView(BasicDialog dialog, View view);
}
