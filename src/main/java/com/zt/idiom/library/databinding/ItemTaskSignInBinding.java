/*
 * Base binding for the item_task_sign_in layout. It exposes the root container, a day TextView, a
 * gold LinearLayout with its TextView, and a status ImageView as final fields.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTaskSignInBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final LinearLayout goldContainer;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final ImageView statusImage;

  /**
   * goldContainer sits between dayText and goldText, unlike the slot order the subclass uses.
   */
  public ItemTaskSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView dayText, LinearLayout goldContainer, TextView goldText, ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dayText = dayText;
    this.goldContainer = goldContainer;
    this.goldText = goldText;
    this.statusImage = statusImage;
  }
}
