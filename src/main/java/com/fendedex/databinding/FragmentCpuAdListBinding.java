/*
 * Holds an XRecyclerView in the public field rootLayout, which is assigned elsewhere, so the list
 * view itself is the root returned by getRoot.
 */
package com.fendedex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class FragmentCpuAdListBinding implements ViewBinding {
  @NonNull
  public XRecyclerView rootLayout;

  @Override
  @NonNull
  public XRecyclerView getRoot() {
    return rootLayout;
  }

}
