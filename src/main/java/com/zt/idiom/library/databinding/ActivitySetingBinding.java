package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Four buttons share the TextView type. Only argument order ties each field to its view, and
 * swapping two arguments still compiles.
 */
public abstract class ActivitySetingBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutButton;

  @NonNull
  public final TextView bindWechatButton;

  @NonNull
  public final TextView checkUpdateButton;

  @NonNull
  public final TextView clearCacheButton;

  public ActivitySetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutButton, TextView bindWechatButton, TextView checkUpdateButton,
      TextView clearCacheButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButton = aboutButton;
    this.bindWechatButton = bindWechatButton;
    this.checkUpdateButton = checkUpdateButton;
    this.clearCacheButton = clearCacheButton;
  }
}
