/*
 * Null-tolerant setters for common view properties, the dialog builders, and an overlay for empty
 * content. showDialog does the building: the short overload and showTransparentBottomSheet fill a
 * DialogConfig and call it, and the bottom sheet then moves the shown window to the bottom.
 * showEmpty and showContent add and remove the page_empty layout, found through R.id.empty_page.
 */
package com.zt.idiom.lib_basic.utils;

import basic.ui.dialog.view.callback.DialogViewCallback;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zt.idiom.lib_basic.component.BasicDialog;
import com.zt.idiom.lib_basic.config.DialogConfig;
import com.zt.idiom.library.R;

/**
 * View setters that skip a null view, the module's dialogs and the empty page.
 */
public class ViewUtil {

    /**
     * A cancelable dialog with a spinning progress bar, already shown.
     */
    public static BasicDialog showProgress(Activity activity) {
        // Uses the dialog's default window, unlike showDialog; the caller keeps the returned
        // dialog to dismiss it, and back can cancel it.
        BasicDialog dialog = new BasicDialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Inflates config.layout, hands its root to the callback, then shows the dialog.
     */
    public static BasicDialog showDialog(Activity activity, DialogViewCallback callback, DialogConfig config) {
        BasicDialog dialog = new BasicDialog(activity);
        // requestWindowFeature must come before setContentView, or Android throws; it removes the
        // title area.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the root's layout_width and layout_height are dropped;
        // the window size is set by setLayout below.
        View view = LayoutInflater.from(activity).inflate(config.layout, null);
        dialog.setContentView(view);
        if (config.bgResource != 0) {
            dialog.getWindow().setBackgroundDrawableResource(config.bgResource);
        }
        // Width comes from config (WRAP_CONTENT unless changed) and height always wraps the
        // content; set after setContentView so the window already holds the view.
        dialog.getWindow().setLayout(config.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The callback gets the dialog and the root before show(), so it can bind views and
        // listeners before the dialog appears.
        callback.initView(dialog, view);
        dialog.show();
        return dialog;
    }

    public static BasicDialog showDialog(Activity activity, int layoutRes, DialogViewCallback callback) {
        // Leaves width at WRAP_CONTENT and bgResource at 0, so the theme's background stays.
        DialogConfig config = new DialogConfig();
        config.layout = layoutRes;
        return showDialog(activity, callback, config);
    }

    /**
     * A full-width dialog at the bottom of the screen; the layout draws its own background.
     */
    public static BasicDialog showTransparentBottomSheet(Activity activity, int layoutRes, DialogViewCallback callback) {
        DialogConfig config = new DialogConfig();
        config.layout = layoutRes;
        config.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A nonzero bgResource makes showDialog replace the theme's window background with
        // app_transparent.
        config.bgResource = R.color.app_transparent;
        BasicDialog dialog = showDialog(activity, callback, config);
        // Applied after showDialog has already shown the dialog, so the gravity changes on the
        // live window.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * Lays page_empty over the container's content, once.
     */
    public static void showEmpty(ViewGroup container) {
        // The id check searches the whole container, so page_empty must carry R.id.empty_page for
        // the once-only check and for showContent to find it.
        if (container != null && container.findViewById(R.id.empty_page) == null) {
            // attachToRoot true appends the page as the container's last child, which a
            // FrameLayout draws above earlier children.
            LayoutInflater.from(container.getContext()).inflate(R.layout.page_empty, container, true);
        }
    }

    public static void showContent(ViewGroup container) {
        // Removes the view carrying the id from its own parent, so the id must be on page_empty's
        // root for the whole page to go; a null container or a missing page changes nothing.
        View empty = container == null ? null : container.findViewById(R.id.empty_page);
        if (empty != null) {
            ((ViewGroup) empty.getParent()).removeView(empty);
        }
    }

    /**
     * Each setter below does nothing for a null view, so callers may pass views that are absent
     * from a layout.
     */
    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) view.setText(text);
    }

    /**
     * Converts to text first, since an int passed to setText is read as a string resource id.
     */
    public static void setTextInt(TextView view, int value) {
        setText(view, String.valueOf(value));
    }

    public static void setVisibility(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view != null) view.setImageResource(resId);
    }

    public static void setTextColor(TextView view, int color) {
        if (view != null) view.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels, so sp follows the user's font scale.
     */
    public static void setTextSize(TextView view, float sp) {
        if (view != null) view.setTextSize(sp);
    }

    public static void setBackgroundResource(View view, int resId) {
        if (view != null) view.setBackgroundResource(resId);
    }
}
