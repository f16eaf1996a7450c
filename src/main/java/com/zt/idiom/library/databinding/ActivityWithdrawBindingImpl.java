/*
 * Builds an ActivityWithdrawBinding from a view tree whose root is a RelativeLayout. mapBindings
 * places eight child views by their sViewsWithIds numbers, and the array constructor casts each
 * slot to its declared type and passes it up. A single dirty-flag word, read and written under
 * this object's lock, is set to 0x1 by invalidateAll and back to 0 by executeBindings.
 */
package com.zt.idiom.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;
import com.zt.idiom.library.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers come from this put order. For example, btnWithdraw is slot 8, the highest,
    // which sets the array size below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_gold_title, 1);
    sViewsWithIds.put(R.id.tv_withdraw_record, 2);
    sViewsWithIds.put(R.id.tv_mine_gold, 3);
    sViewsWithIds.put(R.id.ll_bind_wechat, 4);
    sViewsWithIds.put(R.id.tv_bind_wechat, 5);
    sViewsWithIds.put(R.id.new_recycler, 6);
    sViewsWithIds.put(R.id.usall_recycler, 7);
    sViewsWithIds.put(R.id.btn_withdraw, 8);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public ActivityWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  public ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters run alphabetically while slots follow the table; for example, llBindWechat is
    // slot 4 and tvWithdrawRecord is slot 2. A wrong index would fail the cast or, between two
    // TextViews, quietly swap the views.
    super(bindingComponent, root, 0
      , (ImageView) bindings[8]
      , (LinearLayout) bindings[4]
      , (BLRecyclerView) bindings[6]
      , (TextView) bindings[5]
      , (TextView) bindings[1]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      , (BLRecyclerView) bindings[7]
      );
    // Slot 0 is the root, and a root that is not a RelativeLayout fails this cast.
    this.mboundView0 = (RelativeLayout) bindings[0];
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
    // Returns true for every id without storing the value.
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
