/*
 * Builds an ActivityWalletBinding from a LinearLayout-rooted tree. sViewsWithIds numbers seven
 * child views 1 to 7, mapBindings collects them into an eight-slot array, and the array
 * constructor reorders them into the base-class parameter list. Afterwards the root's tag is
 * cleared, the binding is attached to the root, and invalidateAll marks one dirty bit and requests
 * a rebind, which executeBindings answers by only clearing the flags.
 */
package com.zt.idiom.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;
import com.zt.idiom.library.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_gold_title, 1);
    sViewsWithIds.put(R.id.btn_withdraw, 2);
    sViewsWithIds.put(R.id.tv_mine_gold, 3);
    sViewsWithIds.put(R.id.tv_today_gold, 4);
    sViewsWithIds.put(R.id.tv_grand_gold, 5);
    sViewsWithIds.put(R.id.refresh, 6);
    sViewsWithIds.put(R.id.recycler, 7);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  public ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered into parameters: btnWithdraw is slot 2, recycler 7, refresh 6, then
    // tvGoldTitle 1, tvGrandGold 5, tvMineGold 3 and tvTodayGold 4.
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (BLRecyclerView) bindings[7]
      , (SmartRefreshLayout) bindings[6]
      , (TextView) bindings[1]
      , (TextView) bindings[5]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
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
      // Any non-zero value counts as pending, whichever bits are set.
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
