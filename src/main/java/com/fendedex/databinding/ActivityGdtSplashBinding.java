/*
 * Holds a FrameLayout in the public field rootLayout, which is assigned elsewhere, and getRoot
 * returns whatever that field holds.
 */
package com.fendedex.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityGdtSplashBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

}
