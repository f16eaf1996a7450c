/*
 * Connects a TitleFragment to its layout. The constructor looks up six views by id into the
 * fragment's fields and routes clicks on iv_take and iv_setting to viewClick. unbind clears those
 * fields and detaches both listeners, and it may run only once per binding.
 */
package com.fendedex.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendedex.R;
import com.fendedex.widget.StrokeTextView;

public class TitleFragment_ViewBinding implements Unbinder {
  public TitleFragment target;

  public View ivTakeView;

  public View ivSettingView;

  @UiThread
  public TitleFragment_ViewBinding(final TitleFragment target, View source) {
    this.target = target;

    target.tv_tili = Utils.findRequiredViewAsType(source, R.id.tv_tili, "field 'tv_tili'", StrokeTextView.class);
    target.tv_golds = Utils.findRequiredViewAsType(source, R.id.tv_golds, "field 'tv_golds'", StrokeTextView.class);
    target.iv_tili = Utils.findRequiredViewAsType(source, R.id.iv_tili, "field 'iv_tili'", ImageView.class);
    target.iv_all_gold = Utils.findRequiredView(source, R.id.iv_all_gold, "field 'iv_all_gold'");
    // iv_take is both a field and a click source, so it is stored on the fragment and in
    // ivTakeView, while iv_setting is kept only here.
    View view = Utils.findRequiredView(source, R.id.iv_take, "field 'iv_take' and method 'viewClick'");
    target.iv_take = view;
    ivTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'viewClick'");
    ivSettingView = view;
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
    TitleFragment target = this.target;
    // target is nulled first, so a second unbind throws here. The listeners capture the fragment,
    // so they are removed to stop the views from keeping it reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tili = null;
    target.tv_golds = null;
    target.iv_tili = null;
    target.iv_all_gold = null;
    target.iv_take = null;
    target.tv_header = null;

    ivTakeView.setOnClickListener(null);
    ivTakeView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
