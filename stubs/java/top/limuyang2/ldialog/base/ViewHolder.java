// Stand-in for LDialog (top.limuyang2:ldialog, not served): finds the views of a dialog's content.
package top.limuyang2.ldialog.base;

import android.view.View;

public class ViewHolder {
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public <T extends View> T getView(int viewId) {
        return convertView.findViewById(viewId);
    }
}
