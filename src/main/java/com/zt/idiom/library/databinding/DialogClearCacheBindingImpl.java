/*
 * Data binding for the clear-cache dialog layout, which has no variables. The constructor maps the
 * root LinearLayout and four views with ids into DialogClearCacheBinding's fields, then marks the
 * binding dirty. A rebind only clears that mark, since no values are bound into the views.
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

import com.zt.idiom.library.R;

/**
 * Binding for dialog_clear_cache (no variables).
 */
public class DialogClearCacheBindingImpl extends DialogClearCacheBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow the order of the super constructor's view parameters; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.btn_cancel, 1);
    sViewsWithIds.put(R.id.btn_clear, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.tv_cache_size, 4);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public DialogClearCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  public DialogClearCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must match each id's view type in the layout; a mismatch throws ClassCastException
    // here.
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      , (ImageView) bindings[3]
      , (TextView) bindings[4]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // setRootTag then stores this binding on the root, letting the root view lead back to its
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single 0x1 flag, replacing the all-ones initial value, and requestRebind
      // schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings clears the flag.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as handled and ignores the value; the layout declares none.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing to bind, so executing only resets the dirty flag to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
