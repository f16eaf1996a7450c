// Stand-in for LDialog (top.limuyang2:ldialog, not served): told when a dialog is dismissed.
package top.limuyang2.ldialog.base;

import android.content.DialogInterface;

public interface OnDialogDismissListener {
    void onDismiss(DialogInterface dialog);
}
