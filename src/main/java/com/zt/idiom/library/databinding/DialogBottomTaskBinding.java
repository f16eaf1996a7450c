/*
 * Holds the ivClose ImageView and two BLRecyclerViews, firstRecycler and secondRecycler, as final
 * non-null fields set once by the constructor.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;

public abstract class DialogBottomTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLRecyclerView firstRecycler;

  @NonNull
  public final BLRecyclerView secondRecycler;

  public DialogBottomTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, BLRecyclerView firstRecycler, BLRecyclerView secondRecycler) {
    // Parameter order here is ivClose, firstRecycler, secondRecycler, not alphabetical, so the
    // subclass must pass the ImageView first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
  }
}
