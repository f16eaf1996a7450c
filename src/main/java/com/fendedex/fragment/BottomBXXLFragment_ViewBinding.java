/*
 * Binds BottomBXXLFragment's five view fields from its inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and assigns the result to the target. A
 * missing view, or one of the wrong type, makes the lookup throw with the field named in its
 * message. unbind drops the target reference first, so a second call throws IllegalStateException.
 */
package com.fendedex.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendedex.R;

public class BottomBXXLFragment_ViewBinding implements Unbinder {
  public BottomBXXLFragment target;

  @UiThread
  public BottomBXXLFragment_ViewBinding(BottomBXXLFragment target, View source) {
    this.target = target;

    target.fl_adContainer = Utils.findRequiredViewAsType(source, R.id.fl_adContainer, "field 'fl_adContainer'", FrameLayout.class);
    target.sv_hw_ad_container = Utils.findRequiredViewAsType(source, R.id.sv_hw_ad_container, "field 'sv_hw_ad_container'", ScrollView.class);
    // The scroll_view_ad id feeds the field named native_video_view.
    target.native_video_view = Utils.findRequiredViewAsType(source, R.id.scroll_view_ad, "field 'native_video_view'", FrameLayout.class);
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    target.fl_bottom_ad = Utils.findRequiredView(source, R.id.fl_bottom_ad, "field 'fl_bottom_ad'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomBXXLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_adContainer = null;
    target.sv_hw_ad_container = null;
    target.native_video_view = null;
    target.close = null;
    target.fl_bottom_ad = null;
  }
}
