/*
 * Binds CleanSuccessFragment's view fields from its layout, wires both shortcut buttons to
 * viewClick, and undoes all of it in unbind. Each required lookup throws with the field name when
 * the id is missing or the view has the wrong type. The two button views are kept in their own
 * fields so unbind can remove their click listeners. unbind clears the target first, so calling it
 * twice throws IllegalStateException.
 */
package com.fendedex.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendedex.R;
import com.fendedex.widget.LightningButton;

public class CleanSuccessFragment_ViewBinding implements Unbinder {
  public CleanSuccessFragment target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  public View btnFast1View;

  public View btnFast2View;

  @UiThread
  public CleanSuccessFragment_ViewBinding(final CleanSuccessFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.fl_adContainer = Utils.findRequiredViewAsType(source, R.id.fl_adContainer, "field 'fl_adContainer'", RelativeLayout.class);
    target.sv_hw_ad_container = Utils.findRequiredViewAsType(source, R.id.sv_hw_ad_container, "field 'sv_hw_ad_container'", ScrollView.class);
    target.native_video_view = Utils.findRequiredViewAsType(source, R.id.scroll_view_ad, "field 'native_video_view'", FrameLayout.class);
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    // The lookup message names both the field and the method, because this view is both the
    // field's value and the click source.
    View fast1 = Utils.findRequiredView(source, R.id.btn_fast_1, "field 'btn_fast_1' and method 'viewClick'");
    // castView checks that the found view is a LightningButton before it is assigned.
    target.btn_fast_1 = Utils.castView(fast1, R.id.btn_fast_1, "field 'btn_fast_1'", LightningButton.class);
    btnFast1View = fast1;
    // The debouncing listener drops rapid repeat clicks before they reach viewClick.
    fast1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    View fast2 = Utils.findRequiredView(source, R.id.btn_fast_2, "field 'btn_fast_2' and method 'viewClick'");
    target.btn_fast_2 = Utils.castView(fast2, R.id.btn_fast_2, "field 'btn_fast_2'", LightningButton.class);
    btnFast2View = fast2;
    fast2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.fl_adContainer = null;
    target.sv_hw_ad_container = null;
    target.native_video_view = null;
    target.close = null;
    target.btn_fast_1 = null;
    target.btn_fast_2 = null;
    target.text_desc = null;
    target.img_logo = null;

    // Removing the listeners stops the released views from calling back into the fragment.
    btnFast1View.setOnClickListener(null);
    btnFast1View = null;
    btnFast2View.setOnClickListener(null);
    btnFast2View = null;
  }
}
