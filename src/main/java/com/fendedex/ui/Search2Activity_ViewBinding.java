/*
 * Butter Knife view binding for Search2Activity: the constructor finds each of the ten views by id
 * inside source and stores it in the matching public field of the activity. unbind reverses this
 * by nulling every field and dropping the reference to the activity.
 */
package com.fendedex.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendedex.R;
import com.fendedex.widget.flowlayout.TagFlowLayout;

public class Search2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it being null marks the bindings as cleared.
   */
  public Search2Activity target;

  @UiThread
  public Search2Activity_ViewBinding(Search2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has a different type. The description string names the field in that error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.urlbar_urltext, "field 'editText'", EditText.class);
    target.clearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_url, "field 'clearSearch'", ImageView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    target.tvHistoryHint = Utils.findRequiredViewAsType(source, R.id.tv_history_hint, "field 'tvHistoryHint'", TextView.class);
    target.clearAllRecords = Utils.findRequiredViewAsType(source, R.id.clear_all_records, "field 'clearAllRecords'", ImageView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.moreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'moreArrow'", ImageView.class);
    target.mHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'mHistoryContent'", LinearLayout.class);
    target.fl_search_recommend = Utils.findRequiredViewAsType(source, R.id.fl_search_recommend, "field 'fl_search_recommend'", TagFlowLayout.class);
    target.ll_recommend_content = Utils.findRequiredViewAsType(source, R.id.ll_recommend_content, "field 'll_recommend_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Search2Activity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the activity is released even though the local copy is still
    // used below.
    this.target = null;

    target.editText = null;
    target.clearSearch = null;
    target.tv_action = null;
    target.tvHistoryHint = null;
    target.clearAllRecords = null;
    target.tagFlowLayout = null;
    target.moreArrow = null;
    target.mHistoryContent = null;
    target.fl_search_recommend = null;
    target.ll_recommend_content = null;
  }
}
