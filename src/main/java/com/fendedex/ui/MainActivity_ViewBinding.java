/*
 * Connects a MainActivity to its layout. The constructor looks up every required view under the
 * given root and stores most of them in the activity's fields. It gives seventeen of them a
 * debouncing click listener that forwards to the activity's single viewClick, which must tell them
 * apart by the view passed in. Each clickable view is also kept in a field of this class, because
 * two of them have no activity field and unbind must still reach every one to remove its listener.
 * The constructor runs on the UI thread before the activity uses its fields; unbind runs once,
 * after which the fields are null.
 */
package com.fendedex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendedex.R;
import com.fendedex.widget.FlowGoldView;
import com.fendedex.widget.LightningButton;
import com.fendedex.widget.StrokeTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  public MainActivity target;

  /**
   * Each of these seventeen fields keeps a view that got a click listener, so unbind can detach
   * it; only the constructor sets them and only unbind nulls them.
   */
  public View btnUpgradeView;

  public View ivPersonHeaderView;

  public View ad0View;

  public View ad1View;

  public View ad2View;

  public View ad3View;

  public View ad4View;

  public View ad5View;

  public View ad6View;

  public View ad7View;

  public View flAutoGoldView;

  public View ivPersonView;

  public View ivHouseView;

  public View ivHongbaoView;

  public View btnGameView;

  public View ivQiandaoView;

  public View ivTasksView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is not found under source, and the
    // quoted text names the field and method in that message; castView then fails if the view is
    // not a LightningButton.
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btn_upgrade' and method 'viewClick'");
    target.btn_upgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btn_upgrade'", LightningButton.class);
    btnUpgradeView = view;
    // The debouncing listener drops a click that arrives before its re-enable step, posted to the
    // main thread after a handled click, has run, so a rapid double tap reaches viewClick once.
    // The flag is shared by all such listeners, so a tap on another bound view in that window is
    // dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Views with no click handler are found and type-checked in one call; they get no field in
    // this class because unbind only has to null the activity's reference.
    target.tv_level_hongbao = Utils.findRequiredViewAsType(source, R.id.tv_level_hongbao, "field 'tv_level_hongbao'", StrokeTextView.class);
    target.tv_gold_sum = Utils.findRequiredViewAsType(source, R.id.tv_gold_sum, "field 'tv_gold_sum'", TextView.class);
    target.tv_max_gold = Utils.findRequiredViewAsType(source, R.id.tv_max_gold, "field 'tv_max_gold'", TextView.class);
    target.fd_pb = Utils.findRequiredViewAsType(source, R.id.fd_pb, "field 'fd_pb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_person_header, "field 'iv_person_header' and method 'viewClick'");
    target.iv_person_header = Utils.castView(view, R.id.iv_person_header, "field 'iv_person_header'", ImageView.class);
    ivPersonHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Bound with no type check, so the activity field holds it as a plain View.
    target.iv_gold1 = Utils.findRequiredView(source, R.id.iv_gold1, "field 'iv_gold1'");
    // The eight ad_ views are bound the same way and all send clicks to viewClick, which must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ad_0, "field 'ad_0' and method 'viewClick'");
    target.ad_0 = Utils.castView(view, R.id.ad_0, "field 'ad_0'", ImageView.class);
    ad0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_1, "field 'ad_1' and method 'viewClick'");
    target.ad_1 = Utils.castView(view, R.id.ad_1, "field 'ad_1'", ImageView.class);
    ad1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_2, "field 'ad_2' and method 'viewClick'");
    target.ad_2 = Utils.castView(view, R.id.ad_2, "field 'ad_2'", ImageView.class);
    ad2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_3, "field 'ad_3' and method 'viewClick'");
    target.ad_3 = Utils.castView(view, R.id.ad_3, "field 'ad_3'", ImageView.class);
    ad3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_4, "field 'ad_4' and method 'viewClick'");
    target.ad_4 = Utils.castView(view, R.id.ad_4, "field 'ad_4'", ImageView.class);
    ad4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_5, "field 'ad_5' and method 'viewClick'");
    target.ad_5 = Utils.castView(view, R.id.ad_5, "field 'ad_5'", ImageView.class);
    ad5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_6, "field 'ad_6' and method 'viewClick'");
    target.ad_6 = Utils.castView(view, R.id.ad_6, "field 'ad_6'", ImageView.class);
    ad6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_7, "field 'ad_7' and method 'viewClick'");
    target.ad_7 = Utils.castView(view, R.id.ad_7, "field 'ad_7'", ImageView.class);
    ad7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_auto_gold, "field 'fl_auto_gold' and method 'viewClick'");
    // No cast: the view is stored as it was found, so any view type in the layout is accepted
    // here, as for iv_hongbao and btn_game below.
    target.fl_auto_gold = view;
    flAutoGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'iv_person' and method 'viewClick'");
    target.iv_person = Utils.castView(view, R.id.iv_person, "field 'iv_person'", ImageView.class);
    ivPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_house, "field 'iv_house' and method 'viewClick'");
    target.iv_house = Utils.castView(view, R.id.iv_house, "field 'iv_house'", ImageView.class);
    ivHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.iv_horse = Utils.findRequiredViewAsType(source, R.id.iv_horse, "field 'iv_horse'", ImageView.class);
    target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hongbao, "field 'iv_hongbao' and method 'viewClick'");
    target.iv_hongbao = view;
    ivHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.iv_tili_li = Utils.findRequiredViewAsType(source, R.id.iv_tili_li, "field 'iv_tili_li'", ImageView.class);
    target.flowLikeView = Utils.findRequiredViewAsType(source, R.id.flowLikeView, "field 'flowLikeView'", FlowGoldView.class);
    target.iv_fudai = Utils.findRequiredView(source, R.id.iv_fudai, "field 'iv_fudai'");
    view = Utils.findRequiredView(source, R.id.btn_game, "field 'btn_game' and method 'viewClick'");
    target.btn_game = view;
    btnGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.iv_glods_blight = Utils.findRequiredView(source, R.id.iv_glods_blight, "field 'iv_glods_blight'");
    // Only a click handler is bound here: the activity has no field for this view, so
    // ivQiandaoView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_qiandao, "method 'viewClick'");
    ivQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Same as iv_qiandao: listener only, no activity field.
    view = Utils.findRequiredView(source, R.id.iv_tasks, "method 'viewClick'");
    ivTasksView = view;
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
    // Copying target to a local lets the field be cleared before the activity's references are
    // nulled.
    MainActivity target = this.target;
    // A second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so code running after
    // unbind sees null rather than a detached view.
    target.btn_upgrade = null;
    target.tv_level_hongbao = null;
    target.tv_gold_sum = null;
    target.tv_max_gold = null;
    target.fd_pb = null;
    target.iv_person_header = null;
    target.iv_gold1 = null;
    target.ad_0 = null;
    target.ad_1 = null;
    target.ad_2 = null;
    target.ad_3 = null;
    target.ad_4 = null;
    target.ad_5 = null;
    target.ad_6 = null;
    target.ad_7 = null;
    target.fl_auto_gold = null;
    target.iv_person = null;
    target.iv_house = null;
    target.iv_horse = null;
    target.tv_p_name = null;
    target.iv_hongbao = null;
    target.iv_tili_li = null;
    target.flowLikeView = null;
    target.iv_fudai = null;
    target.btn_game = null;
    target.iv_glods_blight = null;

    // Listeners are removed through this class's own copies, which also covers iv_qiandao and
    // iv_tasks that the activity never held; this stops late clicks from calling viewClick on an
    // unbound activity.
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
    ivPersonHeaderView.setOnClickListener(null);
    ivPersonHeaderView = null;
    ad0View.setOnClickListener(null);
    ad0View = null;
    ad1View.setOnClickListener(null);
    ad1View = null;
    ad2View.setOnClickListener(null);
    ad2View = null;
    ad3View.setOnClickListener(null);
    ad3View = null;
    ad4View.setOnClickListener(null);
    ad4View = null;
    ad5View.setOnClickListener(null);
    ad5View = null;
    ad6View.setOnClickListener(null);
    ad6View = null;
    ad7View.setOnClickListener(null);
    ad7View = null;
    flAutoGoldView.setOnClickListener(null);
    flAutoGoldView = null;
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;
    ivHouseView.setOnClickListener(null);
    ivHouseView = null;
    ivHongbaoView.setOnClickListener(null);
    ivHongbaoView = null;
    btnGameView.setOnClickListener(null);
    btnGameView = null;
    ivQiandaoView.setOnClickListener(null);
    ivQiandaoView = null;
    ivTasksView.setOnClickListener(null);
    ivTasksView = null;
  }
}
