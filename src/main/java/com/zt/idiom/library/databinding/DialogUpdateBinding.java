/*
 * Base binding for the update dialog that holds its four TextViews as final public fields, so
 * callers reach each view directly without a lookup.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments arrive in field order: cancel, update, content, version.
   */
  public DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnUpdate, TextView tvContent, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.tvContent = tvContent;
    this.tvVersion = tvVersion;
  }
}
