/*
 * Base binding for a withdraw list item that holds an ImageView, a RelativeLayout container and
 * three TextViews as final fields, each set once by the constructor.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPitch;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDhGold;

  @NonNull
  public final TextView tvGold;

  /**
   * Parameters follow the field order imgPitch, container, tvComplete, tvDhGold, tvGold.
   */
  public ItemWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgPitch, RelativeLayout container, TextView tvComplete, TextView tvDhGold, TextView tvGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPitch = imgPitch;
    this.container = container;
    this.tvComplete = tvComplete;
    this.tvDhGold = tvDhGold;
    this.tvGold = tvGold;
  }
}
