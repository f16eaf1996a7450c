/*
 * Binds the views of an inflated layout into the fields of a Dialog4InstallActivity and sends
 * clicks on the close icon and on the button to its viewClick method. The constructor does all
 * lookups and listener wiring in one pass. unbind undoes this: it nulls the target's fields and
 * removes both click listeners. It may run only once per binding.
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

public class Dialog4InstallActivity_ViewBinding implements Unbinder {
  public Dialog4InstallActivity target;

  /**
   * Kept only so that unbind can remove the click listener. The target's iv_close field is nulled
   * first.
   */
  public View closeView;

  public View buttonView;

  @UiThread
  public Dialog4InstallActivity_ViewBinding(final Dialog4InstallActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is absent from the layout or the view is not of the given
    // class. The quoted text names the field in that error.
    target.fl_ad_container = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'fl_ad_container'", FrameLayout.class);
    target.scroll_view_ad = Utils.findRequiredViewAsType(source, R.id.scroll_view_ad, "field 'scroll_view_ad'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'viewClick'");
    target.iv_close = view;
    closeView = view;
    // The debouncing listener ignores further clicks until its re-enable runnable has run on the
    // main thread. A double tap therefore reaches viewClick once.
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
    // The button has no field on the target, so buttonView is the only reference that unbind can
    // use to detach its listener.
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
    Dialog4InstallActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_ad_container = null;
    target.scroll_view_ad = null;
    target.iv_close = null;
    target.ll_cleaning = null;
    target.wave = null;
    target.cv_message = null;
    target.tv_cleaning = null;
    target.textCounter = null;

    // Dropping the listeners stops the views from keeping this binding, and through it the
    // activity, reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
