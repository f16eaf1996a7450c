/*
 * Gives view-binding code a typed root view: getRoot returns whatever ConstraintLayout is held in
 * the public rootView field.
 */
package com.fendedex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleFragmentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
