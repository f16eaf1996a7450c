package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PageEmptyBinding extends ViewDataBinding {

    /**
     * ivIcon and tvMessage are accepted but not stored. Callers reach the views only through the root.
     */
    public PageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
