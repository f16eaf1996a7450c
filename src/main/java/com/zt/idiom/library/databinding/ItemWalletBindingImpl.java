/*
 * Binds the wallet list item. mapBindings fills a five-slot array: slot 0 is the RelativeLayout
 * root, and slots 1 to 4 hold the views listed in sViewsWithIds, which the constructor passes to
 * ItemWalletBinding. No variables or observed fields are bound, so the single dirty bit only marks
 * a rebind as pending until executeBindings clears it.
 */
package com.zt.idiom.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zt.idiom.library.R;

public class ItemWalletBindingImpl extends ItemWalletBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, for example tv_gold to slot 4. Slot
        // 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_gold, 4);
    }
    /**
     * Starts at -1 (all bits set) and becomes 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final RelativeLayout rootView;

    public ItemWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ItemWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in slot order 1, 3, 4, 2, which must match the superclass constructor's
        // parameter order, or the casts will bind the wrong TextViews.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it, so setRootTag can link this binding
        // to root.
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
            // Nothing is bound, so running the bindings only resets the dirty bit that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
