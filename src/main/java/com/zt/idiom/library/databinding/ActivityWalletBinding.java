/*
 * Holds six views as final fields set once by the constructor: btnWithdraw, a BLRecyclerView, a
 * SmartRefreshLayout, and the tvGrandGold, tvMineGold and tvTodayGold text views.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final BLRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvGrandGold;

  @NonNull
  public final TextView tvMineGold;

  @NonNull
  public final TextView tvTodayGold;

  /**
   * tvGoldTitle arrives as a parameter from slot 1 but is not assigned to any field.
   */
  public ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWithdraw, BLRecyclerView recycler, SmartRefreshLayout refresh,
      TextView tvGoldTitle, TextView tvGrandGold, TextView tvMineGold, TextView tvTodayGold) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters run in alphabetical order by name, and ActivityWalletBindingImpl must pass views
    // in that same order. Four of the parameters share the TextView type, so a swap would still
    // compile.
    this.btnWithdraw = btnWithdraw;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvGrandGold = tvGrandGold;
    this.tvMineGold = tvMineGold;
    this.tvTodayGold = tvTodayGold;
  }
}
