/*
 * Binds the withdrawal record item. mapBindings fills five slots, with the RelativeLayout root in
 * slot 0 and the views from sViewsWithIds in slots 1 to 4. The superclass keeps only tvAmount and
 * tvDate, and this class keeps the root. The lifecycle is a single dirty bit: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it.
 */
package com.zt.idiom.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zt.idiom.library.R;

public class ItemWithdrawRecordBindingImpl extends ItemWithdrawRecordBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // For example, tv_amount is slot 4, so bindings[4] becomes tvAmount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
    }
    /**
     * Read and written only under synchronized(this) after construction, so hasPendingBindings
     * sees a consistent value.
     */
    public long mDirtyFlags = -1;

    //region View
    @NonNull
    public final RelativeLayout rootView;
    //endregion

    public ItemWithdrawRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));

    }
    public ItemWithdrawRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order 1, 4, 3, 2 follows the superclass parameters image, tvAmount, tvDate,
        // tvType.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, after the views are assigned, so the requested rebind finds a fully built
        // binding.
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
        // Returns false for every field, because no observable is registered.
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
