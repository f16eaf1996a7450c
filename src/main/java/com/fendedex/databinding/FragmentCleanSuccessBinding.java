/*
 * Holds a RelativeLayout in the public field rootLayout, which is assigned elsewhere, and getRoot
 * returns whatever that field holds.
 */
package com.fendedex.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCleanSuccessBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

}
