/*
 * Holds the app's own SquareFrameLayout in the public field rootLayout, which is assigned
 * elsewhere, and getRoot returns whatever that field holds.
 */
package com.fendedex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fendedex.widget.SquareFrameLayout;

public final class ItemWordAnswerBinding implements ViewBinding {
  @NonNull
  public SquareFrameLayout rootLayout;

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootLayout;
  }

}
