/*
 * Connects a LockerSplashActivity to its layout. The constructor finds three required views under
 * the given root and writes them into the activity's fields. It also gives two of those views a
 * debouncing click listener that forwards to the activity's onClick, and unbind undoes all of it.
 * The constructor must run on the UI thread before the activity touches those fields.
 */
package com.fendedex.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendedex.R;

public class LockerSplashActivity_ViewBinding implements Unbinder {
  public LockerSplashActivity target;

  public View splashHolderView;

  public View splashButtonView;

  @UiThread
  public LockerSplashActivity_ViewBinding(final LockerSplashActivity target, View source) {
    this.target = target;

    View view;
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.splash_holder, "field 'splash_holder' and method 'onClick'");
    target.splash_holder = Utils.castView(view, R.id.splash_holder, "field 'splash_holder'", ImageView.class);
    // Held here so unbind can still reach the view after the activity's field has been nulled.
    splashHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.splash_bn, "field 'splash_bn' and method 'onClick'");
    target.splash_bn = Utils.castView(view, R.id.splash_bn, "field 'splash_bn'", TextView.class);
    splashButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockerSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.mSplashContainer = null;
    target.splash_holder = null;
    target.splash_bn = null;

    splashHolderView.setOnClickListener(null);
    splashHolderView = null;
    splashButtonView.setOnClickListener(null);
    splashButtonView = null;
  }
}
