/*
 * Butter Knife binding for SettingActivity: it looks up the two summary text views and the three
 * buttons by id, and gives each button a DebouncingOnClickListener that calls viewClick. It keeps
 * the button views in fields so unbind can detach their listeners, then nulls both the activity's
 * fields and its own.
 */
package com.fendedex.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendedex.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  public View feedbackView;

  public View agreementView;

  public View privacyView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups fail at bind time if a view is missing or has another type.
    target.tv_sum_data = Utils.findRequiredViewAsType(source, R.id.tv_sum_data, "field 'tv_sum_data'", TextView.class);
    target.tv_sum_days = Utils.findRequiredViewAsType(source, R.id.tv_sum_days, "field 'tv_sum_days'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fankui, "method 'viewClick'");
    feedbackView = view;
    // DebouncingOnClickListener calls doClick only for a click that is not debounced, then
    // forwards the clicked view so viewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'viewClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yinshi, "method 'viewClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sum_data = null;
    target.tv_sum_days = null;

    // Removing the listeners drops the anonymous classes that hold the activity, before the view
    // references are cleared.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
