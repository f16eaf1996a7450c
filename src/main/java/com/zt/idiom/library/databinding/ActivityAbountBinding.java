/*
 * Holds the btnAgreement and btnPrivacy text views as final non-null fields;
 * ActivityAbountBindingImpl fills them from its view slots 1 and 2 and passes the local field
 * count straight up.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAbountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final TextView btnPrivacy;

  public ActivityAbountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgreement, TextView btnPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreement = btnAgreement;
    this.btnPrivacy = btnPrivacy;
  }
}
