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
  public final ImageView withdrawButton;

  @NonNull
  public final LinearLayout bindWechatLayout;

  @NonNull
  public final BLRecyclerView newRecycler;

  @NonNull
  public final TextView bindWechatText;

  @NonNull
  public final TextView mineGoldText;

  @NonNull
  public final TextView withdrawRecordText;

  @NonNull
  public final BLRecyclerView usallRecycler;

  /**
   * goldTitleText is accepted from slot 1 but is not kept as a field.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView withdrawButton, LinearLayout bindWechatLayout, BLRecyclerView newRecycler,
      TextView bindWechatText, TextView goldTitleText, TextView mineGoldText,
      TextView withdrawRecordText, BLRecyclerView usallRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawButton = withdrawButton;
    this.bindWechatLayout = bindWechatLayout;
    this.newRecycler = newRecycler;
    this.bindWechatText = bindWechatText;
    this.mineGoldText = mineGoldText;
    this.withdrawRecordText = withdrawRecordText;
    this.usallRecycler = usallRecycler;
  }
}
