/*
 * Holds a SquareFrameLayout in the public field rootLayout, which is assigned elsewhere, and
 * getRoot returns whatever that field holds.
 */
package com.fendedex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fendedex.widget.SquareFrameLayout;

public final class ItemWordBinding implements ViewBinding {
  @NonNull
  public SquareFrameLayout rootLayout;

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootLayout;
  }

}
