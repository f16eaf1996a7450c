/*
 * Base binding for a task list item that exposes a button ImageView, two TextViews and its root
 * RelativeLayout as final fields.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * rootLayout comes last here, though the subclass reads it from slot 0 of the mapped views.
   */
  public ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonImage, TextView descText, TextView rewardText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonImage = buttonImage;
    this.descText = descText;
    this.rewardText = rewardText;
    this.rootLayout = rootLayout;
  }
}
