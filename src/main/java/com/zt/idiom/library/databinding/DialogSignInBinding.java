/*
 * Base binding for a layout with no named views: it adds no fields and hands its three arguments
 * straight to ViewDataBinding.
 */
package com.zt.idiom.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSignInBinding extends ViewDataBinding {
  public DialogSignInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
