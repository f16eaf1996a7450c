/*
 * Holds seven views as final non-null fields: btnWithdraw as an ImageView, llBindWechat as a
 * LinearLayout, two BLRecyclerViews, newRecycler and usallRecycler, and three text views.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnWithdraw;

  @NonNull
  public final LinearLayout llBindWechat;

  @NonNull
  public final BLRecyclerView newRecycler;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvMineGold;

  @NonNull
  public final TextView tvWithdrawRecord;

  @NonNull
  public final BLRecyclerView usallRecycler;

  /**
   * tvGoldTitle is accepted from slot 1 but is not kept as a field.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnWithdraw, LinearLayout llBindWechat, BLRecyclerView newRecycler,
      TextView tvBindWechat, TextView tvGoldTitle, TextView tvMineGold,
      TextView tvWithdrawRecord, BLRecyclerView usallRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // btnWithdraw is an ImageView here, unlike the TextView of the same name in
    // ActivityWalletBinding, so code shared between the two cannot treat it as text.
    this.btnWithdraw = btnWithdraw;
    this.llBindWechat = llBindWechat;
    this.newRecycler = newRecycler;
    this.tvBindWechat = tvBindWechat;
    this.tvMineGold = tvMineGold;
    this.tvWithdrawRecord = tvWithdrawRecord;
    // Fields are set in parameter order, which is alphabetical by name, and the subclass must
    // supply views in that order.
    this.usallRecycler = usallRecycler;
  }
}
