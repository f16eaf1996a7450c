/*
 * Gives view-binding code a typed root view: getRoot returns whatever SwipeBackLayout is held in
 * the public rootView field.
 */
package com.fendedex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fendedex.widget.swipeback.SwipeBackLayout;

public final class SwipebackLayoutBinding implements ViewBinding {
  @NonNull
  public SwipeBackLayout rootView;

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }
}
