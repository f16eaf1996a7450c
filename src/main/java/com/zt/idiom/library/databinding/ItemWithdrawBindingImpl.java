/*
 * Binds the withdraw option item. mapBindings returns five slots: slot 0 is the RelativeLayout
 * root, which becomes the superclass field container, and slots 1 to 4 are the image and three
 * TextViews from sViewsWithIds. invalidateAll sets one dirty bit and requests a rebind, and
 * executeBindings clears that bit without touching any view, because no variable is bound.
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

public class ItemWithdrawBindingImpl extends ItemWithdrawBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here decide which array entry each superclass parameter receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_pitch, 1);
        sViewsWithIds.put(R.id.tv_complete, 2);
        sViewsWithIds.put(R.id.tv_gold, 3);
        sViewsWithIds.put(R.id.tv_dh_gold, 4);
    }
    public long mDirtyFlags = -1;

    public ItemWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ItemWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the order 1, 0, 2, 4, 3, so tv_dh_gold (slot 4) comes before tv_gold (slot 3).
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // container holds slot 0, the root itself, so this clears the root's tag before setRootTag
        // stores this binding on it.
        this.container.setTag(null);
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
        // Accepts any variable id and ignores the value, because this layout declares no
        // variables.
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
