/*
 * Wires the views of the uninstall dialog layout into the public fields of a
 * Dialog4UninstallActivity, including tv_desc, which the install variant lacks. It routes clicks
 * on iv_close and on the button to viewClick through debouncing listeners. The constructor must
 * run after the layout is inflated, because each required lookup throws when an id is missing.
 * unbind nulls every field and detaches both listeners, and calling it a second time throws.
 */
package com.fendedex.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gelitenight.waveview.library.WaveView;
import com.fendedex.R;
import com.fendedex.widget.textcounter.CounterView;

public class Dialog4UninstallActivity_ViewBinding implements Unbinder {
  public Dialog4UninstallActivity target;

  /**
   * Held separately so that unbind can detach the listener after the target's iv_close field is
   * cleared.
   */
  public View closeView;

  /**
   * The button is bound only for its click. This reference is the sole handle unbind has on it.
   */
  public View buttonView;

  @UiThread
  public Dialog4UninstallActivity_ViewBinding(final Dialog4UninstallActivity target, View source) {
    this.target = target;

    View view;
    // Assigned before the activity calls initCleanSize, which writes the description into this
    // view.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.fl_ad_container = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'fl_ad_container'", FrameLayout.class);
    target.scroll_view_ad = Utils.findRequiredViewAsType(source, R.id.scroll_view_ad, "field 'scroll_view_ad'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'viewClick'");
    target.iv_close = view;
    closeView = view;
    // A click that follows within the same main-thread cycle is ignored by the debouncer, so
    // viewClick sees one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ll_cleaning = Utils.findRequiredView(source, R.id.ll_cleaning, "field 'll_cleaning'");
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.cv_message = Utils.findRequiredView(source, R.id.cv_message, "field 'cv_message'");
    target.tv_cleaning = Utils.findRequiredViewAsType(source, R.id.tv_cleaning, "field 'tv_cleaning'", TextView.class);
    target.textCounter = Utils.findRequiredViewAsType(source, R.id.textCounter, "field 'textCounter'", CounterView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'viewClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog4UninstallActivity target = this.target;
    // Guards against a double unbind. The target reference is cleared first, so the second call
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.fl_ad_container = null;
    target.scroll_view_ad = null;
    target.iv_close = null;
    target.ll_cleaning = null;
    target.wave = null;
    target.cv_message = null;
    target.tv_cleaning = null;
    target.textCounter = null;

    // Removing the listeners breaks the view-to-activity reference held by the anonymous listener
    // classes.
    closeView.setOnClickListener(null);
    closeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
