/*
 * Plain View subclass whose two constructors only pass the context, attribute set and default
 * style attribute on to View; it adds no drawing or measuring of its own.
 */
package com.zt.idiom.lib_basic.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BLView extends View {
    public BLView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public BLView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
