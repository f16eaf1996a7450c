/*
 * Gives view-binding code a typed root view: getRoot returns whatever RelativeLayout is in the
 * public rootView field.
 */
package com.fendedex.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFloatingBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
