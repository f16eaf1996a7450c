/*
 * Data binding for the bottom-task dialog layout, which declares no variables and no observable
 * fields. The constructor takes the root LinearLayout and three views with ids out of the inflated
 * tree, passes the three views to DialogBottomTaskBinding, and marks the binding dirty.
 * executeBindings only resets the dirty flag, as there is nothing to write into the views.
 */
package com.zt.idiom.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;
import com.zt.idiom.library.R;

/**
 * Binding for dialog_bottom_task (no variables): the close button and the sign-in and task lists.
 */
public class DialogBottomTaskBindingImpl extends DialogBottomTaskBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is the root, so three ids plus the
    // root make four slots.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.first_recycler, 2);
    sViewsWithIds.put(R.id.second_recycler, 3);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public DialogBottomTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds the four-slot bindings array from root and sViewsWithIds, then hands it to the array
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  public DialogBottomTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: nothing is observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (BLRecyclerView) bindings[2]
      , (BLRecyclerView) bindings[3]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // setRootTag attaches this binding to the root view so it can be found from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag used; mDirtyFlags starts with all bits set until this call, and
      // requestRebind schedules executeBindings.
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
    // Accepts any variable id and ignores the value, as the layout has no variables to set.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions to evaluate, so binding only clears the flag, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
