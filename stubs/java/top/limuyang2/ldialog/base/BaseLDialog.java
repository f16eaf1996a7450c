// Stand-in for LDialog (top.limuyang2:ldialog, not served): a DialogFragment base that builds its content from a layout.
package top.limuyang2.ldialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseLDialog<T extends BaseLDialog<T>> extends DialogFragment {
    private FragmentManager fragmentManager;
    private boolean cancelableOutside = true;
    private int animStyle;
    private int backgroundDrawableRes;
    /** Share of the screen width the dialog takes; 0 wraps its content. */
    private float widthScale;
    private OnDialogDismissListener dismissListener;
    /** Asked for once, when the dialog is made. */
    private final ViewHandlerListener viewHandlerListener = viewHandler();

    protected abstract int layoutRes();

    /** A ready view to show instead of layoutRes(), or null. */
    @Nullable
    protected abstract View layoutView();

    protected abstract void initView(@NonNull View view);

    @Nullable
    protected abstract ViewHandlerListener viewHandler();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return self();
    }

    public T setCancelableOutside(boolean cancelableOutside) {
        this.cancelableOutside = cancelableOutside;
        return self();
    }

    public T setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return self();
    }

    public T setBackgroundDrawableRes(int backgroundDrawableRes) {
        this.backgroundDrawableRes = backgroundDrawableRes;
        return self();
    }

    public T setWidthScale(float widthScale) {
        this.widthScale = widthScale;
        return self();
    }

    public T setDismissListener(OnDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return self();
    }

    /** Shows the dialog on the FragmentManager given to setFragmentManager. */
    public void show() {
        show(fragmentManager, getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = layoutView();
        return view != null ? view : inflater.inflate(layoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        if (viewHandlerListener != null) {
            viewHandlerListener.convertView(new ViewHolder(view), this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        if (backgroundDrawableRes != 0) {
            window.setBackgroundDrawableResource(backgroundDrawableRes);
        }
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = widthScale > 0
                ? (int) (getResources().getDisplayMetrics().widthPixels * widthScale)
                : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
