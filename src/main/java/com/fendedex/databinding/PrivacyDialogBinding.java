/*
 * Gives view-binding code a typed root: getRoot returns whatever CardView is in the public
 * rootView field.
 */
package com.fendedex.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
