/*
 * Gives view-binding code a typed root: getRoot returns whatever TextView is in the public
 * rootView field.
 */
package com.fendedex.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TvHistoryBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
