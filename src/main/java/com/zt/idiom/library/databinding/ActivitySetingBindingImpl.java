/*
 * Builds an ActivitySetingBinding from a LinearLayout-rooted view tree, placing four buttons by
 * the slot numbers in sViewsWithIds and keeping one dirty-flag word under this object's lock.
 * Construction ends with invalidateAll, so a bindings pass is requested for every new instance.
 * With no variables and a local field count of 0, that pass only clears the flag.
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

public class ActivitySetingBindingImpl extends ActivitySetingBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_clear_cache, 1);
    sViewsWithIds.put(R.id.btn_bind_wechat, 2);
    sViewsWithIds.put(R.id.btn_about, 3);
    sViewsWithIds.put(R.id.btn_check_update, 4);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ActivitySetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has five slots: the root at 0 and the four buttons at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  public ActivitySetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parameter order, not the slot order: btnAbout takes bindings[3] because
    // btn_about was put as 3, and btnClearCache takes bindings[1].
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[1]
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
