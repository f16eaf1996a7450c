/*
 * Gives view-binding code a typed root view: getRoot returns whatever AppBarLayout is in the
 * public rootView field.
 */
package com.fendedex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public AppBarLayout rootView;

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }
}
