/*
 * Binds the progress dialog by mapping two named views plus the root. It then keeps only a dirty
 * flag, since there are no expressions; invalidateAll sets the flag and executeBindings clears it.
 */
package com.zt.idiom.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zt.idiom.library.R;

/**
 * Binding for dialog_update_progressbar (no variables).
 */
public class DialogUpdateProgressbarBindingImpl extends DialogUpdateProgressbarBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // progressBar takes slot 1 and tv_progress slot 2; with the root at 0, the array size is 3.
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.tv_progress, 2);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public DialogUpdateProgressbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  public DialogUpdateProgressbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes to progressBar and slot 2 to tvProgress, in the base constructor's order.
    super(bindingComponent, root, 0
      , (ProgressBar) bindings[1]
      , (TextView) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag after it is captured.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough to report pending work until the next executeBindings.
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
    // Returns true for any id; nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever triggers a rebind.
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
