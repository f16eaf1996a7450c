/*
 * Fills CustomAdapter.ViewHolder's four view fields from views looked up by id in a row view, and
 * nulls them again on unbind. findRequiredViewAsType fails when a view is absent or has the wrong
 * type, and its error names the quoted field.
 */
package com.fendedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendedex.R;

public class CustomAdapter$ViewHolder_ViewBinding implements Unbinder {

    public CustomAdapter.ViewHolder target;

    @UiThread
    public CustomAdapter$ViewHolder_ViewBinding(CustomAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.iv_using = Utils.findRequiredViewAsType(source, R.id.iv_using, "field 'iv_using'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomAdapter.ViewHolder target = this.target;
        // Unbinding works only once: the first call nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_level = null;
        target.tv_name = null;
        target.iv_icon = null;
        target.iv_using = null;
    }
}
