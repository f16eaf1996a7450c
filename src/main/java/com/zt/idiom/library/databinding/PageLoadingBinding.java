/*
 * Abstract binding for the loading page. Its public field rootView is the LinearLayout the
 * subclass hands in from bindings slot 0.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageLoadingBinding extends ViewDataBinding {

    public PageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned only after super returns, so rootView is null while ViewDataBinding's
        // constructor runs.
        this.rootView = root;
    }

    @NonNull
    public final LinearLayout rootView;
}
