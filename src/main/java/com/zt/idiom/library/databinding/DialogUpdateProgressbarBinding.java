/*
 * Base binding for the progress dialog that holds its ProgressBar and TextView as final fields,
 * set once by the constructor.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpdateProgressbarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  /**
   * The subclass passes the bar first and then the text view, matching the field order.
   */
  public DialogUpdateProgressbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }
}
