/*
 * Connects a GameFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and sends clicks on six views to the
 * fragment's viewClick. The binding keeps its own references to the clickable views so that unbind
 * can detach their listeners and clear every field it set. unbind may run only once.
 */
package com.fendedex.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendedex.R;
import com.fendedex.widget.AutofitRecyclerView;
import com.fendedex.widget.FlowGoldView;
import com.fendedex.widget.StrokeTextView;

public class GameFragment_ViewBinding implements Unbinder {
  public GameFragment fragment;

  /**
   * These six clickable views are held here so unbind can remove their listeners. iv_back,
   * one_pass, fl_how and fl_re_play are kept nowhere else.
   */
  public View ivFudaiView;

  public View flTipsView;

  public View ivBackView;

  public View onePassView;

  public View flHowView;

  public View flRePlayView;

  @UiThread
  public GameFragment_ViewBinding(final GameFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup searches source by id. If the view is missing or is of another type, it throws
    // an exception whose message names the field, so a layout without one of these ids cannot be
    // bound.
    fragment.tv_tips_count = Utils.findRequiredViewAsType(source, R.id.tv_tips_count, "field 'tv_tips_count'", StrokeTextView.class);
    fragment.rv_game_box = Utils.findRequiredViewAsType(source, R.id.rv_game_box, "field 'rv_game_box'", RecyclerView.class);
    fragment.ll_answers = Utils.findRequiredViewAsType(source, R.id.ll_answers, "field 'll_answers'", AutofitRecyclerView.class);
    fragment.flowLikeView = Utils.findRequiredViewAsType(source, R.id.flowLikeView, "field 'flowLikeView'", FlowGoldView.class);
    // iv_fudai is both a fragment field and a click source, so the same view goes to the fragment
    // and to ivFudaiView.
    View view = Utils.findRequiredView(source, R.id.iv_fudai, "field 'iv_fudai' and method 'viewClick'");
    fragment.iv_fudai = view;
    ivFudaiView = view;
    // All six listeners call the same viewClick with the clicked view, so the fragment must tell
    // the views apart by id. The debouncing listener drops a click that follows another too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.viewClick(p0);
      }
    });
    fragment.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    fragment.iv_glods_blight = Utils.findRequiredView(source, R.id.iv_glods_blight, "field 'iv_glods_blight'");
    view = Utils.findRequiredView(source, R.id.fl_tips, "field 'fl_tips' and method 'viewClick'");
    fragment.fl_tips = view;
    flTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.viewClick(p0);
      }
    });
    fragment.tv_level_hongbao = Utils.findRequiredViewAsType(source, R.id.tv_level_hongbao, "field 'tv_level_hongbao'", StrokeTextView.class);
    fragment.fl_bxxl = Utils.findRequiredViewAsType(source, R.id.fl_bxxl, "field 'fl_bxxl'", FrameLayout.class);
    // iv_back is bound only for its click and has no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_pass, "method 'viewClick'");
    onePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_how, "method 'viewClick'");
    flHowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_re_play, "method 'viewClick'");
    flRePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.fragment;
    // The fragment reference is cleared before anything else, so a second call to unbind fails
    // here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.tv_tips_count = null;
    target.rv_game_box = null;
    target.ll_answers = null;
    target.flowLikeView = null;
    target.iv_fudai = null;
    target.tv_level = null;
    target.iv_glods_blight = null;
    target.fl_tips = null;
    target.tv_level_hongbao = null;
    target.fl_bxxl = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable after unbind.
    ivFudaiView.setOnClickListener(null);
    ivFudaiView = null;
    flTipsView.setOnClickListener(null);
    flTipsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    onePassView.setOnClickListener(null);
    onePassView = null;
    flHowView.setOnClickListener(null);
    flHowView = null;
    flRePlayView.setOnClickListener(null);
    flRePlayView = null;
  }
}
