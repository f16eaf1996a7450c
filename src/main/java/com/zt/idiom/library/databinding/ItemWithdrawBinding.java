package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The root stands under two names: rootLayout (the binding's) and container (the adapters').
 */
public abstract class ItemWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final RelativeLayout container;

  public ItemWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkImage, RelativeLayout rootLayout, TextView describeText, TextView exchangeText, TextView moneyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.rootLayout = rootLayout;
    this.describeText = describeText;
    this.exchangeText = exchangeText;
    this.moneyText = moneyText;
    this.container = rootLayout;
  }
}
