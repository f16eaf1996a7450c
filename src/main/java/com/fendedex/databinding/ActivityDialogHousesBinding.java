/*
 * Holds a LinearLayout in the public field rootLayout, which is assigned elsewhere, and getRoot
 * returns whatever that field holds.
 */
package com.fendedex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDialogHousesBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

}
