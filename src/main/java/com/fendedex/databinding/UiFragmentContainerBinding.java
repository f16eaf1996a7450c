/*
 * Gives view-binding code a typed root view: getRoot returns whatever LinearLayout is in the
 * public rootView field.
 */
package com.fendedex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UiFragmentContainerBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
