/*
 * Gives view-binding code a typed root: getRoot returns whatever FrameLayout is in the public
 * rootView field.
 */
package com.fendedex.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupWordsDescBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
