/*
 * Binds the feedback input into FeedbackActivity and sends clicks on the submit button to
 * viewClick through a debouncing listener. The constructor performs the required lookups, which
 * throw when an id is missing. unbind may run once: it nulls the input field and removes the
 * button's listener, and a repeated call throws.
 */
package com.fendedex.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendedex.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  /**
   * The button has no field on the activity, so this reference lets unbind remove its click
   * listener.
   */
  public View feedbackButton;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'viewClick'");
    feedbackButton = view;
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
    FeedbackActivity target = this.target;
    // A second unbind sees the already-cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feedback = null;

    feedbackButton.setOnClickListener(null);
    feedbackButton = null;
  }
}
