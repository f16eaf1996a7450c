/*
 * Holds a ConstraintLayout in the public field rootLayout, which is assigned elsewhere, and
 * getRoot returns whatever that field currently holds.
 */
package com.fendedex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

}
