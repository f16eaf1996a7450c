/*
 * Base binding for a sign-in list item that exposes its root LinearLayout, two TextViews and an
 * ImageView as final fields.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSignInBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final ImageView statusImage;

  /**
   * container is the layout's root view, so the subclass fills it from slot 0 of the mapped array.
   */
  public ItemSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView dayText, TextView goldText, ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dayText = dayText;
    this.goldText = goldText;
    this.statusImage = statusImage;
  }
}
