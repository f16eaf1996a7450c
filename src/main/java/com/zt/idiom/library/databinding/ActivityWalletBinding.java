package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;

/**
 * Several fields share the TextView type, so the parameter order must match the subclass's super
 * call exactly. A swap compiles but shows each value in the wrong view.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final BLRecyclerView rvWallet;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTotalGold;

  @NonNull
  public final TextView tvMyGold;

  @NonNull
  public final TextView tvTodayGold;

  /**
   * goldTitleText arrives as a parameter from slot 1 but is not assigned to any field.
   */
  public ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView withdrawButton, BLRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView goldTitleText, TextView grandGoldText, TextView mineGoldText, TextView todayGoldText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = withdrawButton;
    this.rvWallet = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTotalGold = grandGoldText;
    this.tvMyGold = mineGoldText;
    this.tvTodayGold = todayGoldText;
  }
}
