// Stand-in for LDialog (top.limuyang2:ldialog, not served): fills a dialog's content once its view exists.
package top.limuyang2.ldialog.base;

public interface ViewHandlerListener {
    void convertView(ViewHolder holder, BaseLDialog<?> dialog);
}
