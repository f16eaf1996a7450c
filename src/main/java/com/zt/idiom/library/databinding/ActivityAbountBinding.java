package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the two TextViews from the layout. The subclass supplies them from binding slots 1 and
 * 2.
 */
public abstract class ActivityAbountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  public ActivityAbountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementButton, TextView privacyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserAgreement = agreementButton;
    this.tvPrivacyPolicy = privacyButton;
  }
}
