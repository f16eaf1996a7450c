/*
 * Holds the four views with ids in the clear-cache dialog layout: cancel and clear buttons as
 * TextViews, a close ImageView and the cache-size TextView. An Impl subclass passes them in
 * through the constructor.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogClearCacheBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0.
   */
  public DialogClearCacheBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnClear, ImageView ivClose, TextView tvCacheSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.ivClose = ivClose;
    this.tvCacheSize = tvCacheSize;
  }
}
