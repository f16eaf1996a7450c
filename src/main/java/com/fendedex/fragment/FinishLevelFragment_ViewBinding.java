/*
 * Connects FinishLevelFragment's annotated fields to views found by id in the source view. Each
 * lookup throws if the view is missing or has the wrong type. The words panel, home and next views
 * have their clicks routed to viewClick through debouncing listeners. unbind reverses all of this
 * and can run only once.
 */
package com.fendedex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendedex.R;
import com.fendedex.widget.FlowGoldView;

public class FinishLevelFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second call to unbind then throws.
   */
  public FinishLevelFragment target;

  /**
   * The three click sources are kept so that unbind can detach their listeners.
   */
  public View wordsDescView;

  public View homeView;

  public View nextView;

  @UiThread
  public FinishLevelFragment_ViewBinding(final FinishLevelFragment target, View source) {
    this.target = target;

    View view;
    target.iv_event1 = Utils.findRequiredViewAsType(source, R.id.iv_event1, "field 'iv_event1'", ImageView.class);
    target.iv_event2 = Utils.findRequiredViewAsType(source, R.id.iv_event2, "field 'iv_event2'", ImageView.class);
    target.tv_left_next_count = Utils.findRequiredViewAsType(source, R.id.tv_left_next_count, "field 'tv_left_next_count'", TextView.class);
    target.tv_event1 = Utils.findRequiredViewAsType(source, R.id.tv_event1, "field 'tv_event1'", TextView.class);
    target.tv_event2 = Utils.findRequiredViewAsType(source, R.id.tv_event2, "field 'tv_event2'", TextView.class);
    target.fl_event1 = Utils.findRequiredView(source, R.id.fl_event1, "field 'fl_event1'");
    target.fl_event2 = Utils.findRequiredView(source, R.id.fl_event2, "field 'fl_event2'");
    target.tv_words_desc = Utils.findRequiredViewAsType(source, R.id.tv_words_desc, "field 'tv_words_desc'", TextView.class);
    target.fl_mid = Utils.findRequiredViewAsType(source, R.id.fl_mid, "field 'fl_mid'", LinearLayout.class);
    target.iv_shandian = Utils.findRequiredView(source, R.id.iv_shandian, "field 'iv_shandian'");
    // fl_words_desc is both a field and a click source, so the same view is stored twice.
    view = Utils.findRequiredView(source, R.id.fl_words_desc, "field 'fl_words_desc' and method 'viewClick'");
    target.fl_words_desc = view;
    wordsDescView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before viewClick applies its own
    // ViewUtil.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.flowLikeView = Utils.findRequiredViewAsType(source, R.id.flowLikeView, "field 'flowLikeView'", FlowGoldView.class);
    target.iv_glods_blight = Utils.findRequiredView(source, R.id.iv_glods_blight, "field 'iv_glods_blight'");
    // iv_home and iv_next have no fields and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'viewClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'viewClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above fails on any repeated call.
    this.target = null;

    target.iv_event1 = null;
    target.iv_event2 = null;
    target.tv_left_next_count = null;
    target.tv_event1 = null;
    target.tv_event2 = null;
    target.fl_event1 = null;
    target.fl_event2 = null;
    target.tv_words_desc = null;
    target.fl_mid = null;
    target.iv_shandian = null;
    target.fl_words_desc = null;
    target.flowLikeView = null;
    target.iv_glods_blight = null;

    // Removing the listeners drops their references to the fragment held by the views.
    wordsDescView.setOnClickListener(null);
    wordsDescView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
