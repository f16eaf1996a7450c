/*
 * Gives every RecyclerView item the same inset on all four sides, so neighbouring items end up
 * twice that inset apart.
 */
package com.zt.idiom.app.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.idiom.lib_basic.utils.DensityUtil;

/**
 * An even space around every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Takes the value DensityUtil.dp2px returns for 3, computed once when the decoration is
     * created.
     */
    private final int space = DensityUtil.dp2px(3);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
