/*
 * Builds an ActivityAbountBinding from a view tree whose root is a LinearLayout. The static
 * sViewsWithIds table gives btn_agreement slot 1 and btn_privacy slot 2, mapBindings collects the
 * views into those slots, and the array constructor passes them up. Pending work is tracked in
 * mDirtyFlags under this object's lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.zt.idiom.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zt.idiom.library.R;

public class ActivityAbountBindingImpl extends ActivityAbountBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_agreement, 1);
    sViewsWithIds.put(R.id.btn_privacy, 2);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityAbountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has three slots: 0 for the root, then 1 and 2 from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  public ActivityAbountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Returns true for any id and keeps nothing; no field stores a variable.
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
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
