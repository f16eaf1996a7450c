/*
 * Gives view-binding code a typed root view: getRoot returns whatever SquareFrameLayout is in the
 * public rootView field.
 */
package com.fendedex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fendedex.widget.SquareFrameLayout;

public final class ItemWordDescBinding implements ViewBinding {
  @NonNull
  public SquareFrameLayout rootView;

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }
}
