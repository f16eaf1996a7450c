package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * primaryText is the date, secondaryText the gold and tertiaryText the title of a wallet record.
 */
public abstract class ItemWalletBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  public ItemWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }
}
