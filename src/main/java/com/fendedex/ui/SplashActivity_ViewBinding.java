/*
 * Binds SplashActivity's views for Butter Knife. The constructor finds splash_bn, splash_container
 * and splash_holder in source, stores them in the activity's fields, and routes clicks on the
 * button and image to onClick through debounced listeners. The two clickable views are kept so
 * unbind can remove their listeners. unbind also nulls the activity's fields and may run only
 * once.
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

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;
    public View splashBnView;
    public View splashHolderView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.splash_bn, "field 'splash_bn' and method 'onClick'");
        target.splash_bn = Utils.castView(view, R.id.splash_bn, "field 'splash_bn'", TextView.class);
        splashBnView = view;
        // DebouncingOnClickListener ignores a click arriving right after another, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.splash_holder, "field 'splash_holder' and method 'onClick'");
        target.splash_holder = Utils.castView(view, R.id.splash_holder, "field 'splash_holder'", ImageView.class);
        splashHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a second call reaches the exception below.
        SplashActivity splashActivity = this.target;
        if (splashActivity != null) {
            this.target = null;
            splashActivity.splash_bn = null;
            splashActivity.mSplashContainer = null;
            splashActivity.splash_holder = null;
            this.splashBnView.setOnClickListener(null);
            this.splashBnView = null;
            this.splashHolderView.setOnClickListener(null);
            this.splashHolderView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
