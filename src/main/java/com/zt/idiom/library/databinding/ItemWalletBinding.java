package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * tvDate is the date, tvGold the gold and tvType the title of a wallet record.
 */
public abstract class ItemWalletBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvType;

  public ItemWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, TextView tvDate, TextView tvGold, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvDate = tvDate;
    this.tvGold = tvGold;
    this.tvType = tvType;
  }
}
