/*
 * Binds the empty-page layout. mapBindings returns three slots: the LinearLayout root in slot 0,
 * the icon in 1 and the message in 2. The icon and message go to PageEmptyBinding, and the root is
 * kept here. No data is bound, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one dirty bit.
 */
package com.zt.idiom.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zt.idiom.library.R;

public class PageEmptyBindingImpl extends PageEmptyBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        // Slots 1 and 2 must match the casts to ImageView and TextView in the array constructor.
        sViewsWithIds.put(R.id.tv_message, 2);
    }
    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout rootView;

    public PageEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the array size: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public PageEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 if invalidateAll has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
