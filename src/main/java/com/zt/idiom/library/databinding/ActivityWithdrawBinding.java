package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;

/**
 * Two BLRecyclerViews and several TextViews share types. Only parameter order tells newRecycler
 * from usallRecycler, so reordering compiles but swaps views.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnWithdraw;

  @NonNull
  public final LinearLayout layoutBindWechat;

  @NonNull
  public final BLRecyclerView rvNewWithdraw;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvWithdrawRecord;

  @NonNull
  public final BLRecyclerView rvAllWithdraw;

  /**
   * goldTitleText is accepted from slot 1 but is not kept as a field.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView withdrawButton, LinearLayout bindWechatLayout, BLRecyclerView newRecycler,
      TextView bindWechatText, TextView goldTitleText, TextView mineGoldText,
      TextView withdrawRecordText, BLRecyclerView usallRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = withdrawButton;
    this.layoutBindWechat = bindWechatLayout;
    this.rvNewWithdraw = newRecycler;
    this.tvBindWechat = bindWechatText;
    this.tvGold = mineGoldText;
    this.tvWithdrawRecord = withdrawRecordText;
    this.rvAllWithdraw = usallRecycler;
  }
}
