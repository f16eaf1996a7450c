/*
 * Sets horizontal offsets for a grid of spanCount columns. The first column gets edgeOffset on its
 * left, the last column gets it on its right, and every inner side gets half of spacing.
 */
package com.fendedex.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 控制间距，
 * edgeOffset为边缘的距离
 * spacing为item之间距离
 * spanCount为每行的个数
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    public int edgeOffset;
    public int spacing;
    public int spanCount;

    public RecyclerItemDecoration(int edgeOffset, int spacing, int spanCount){
        this.edgeOffset = edgeOffset;
        this.spacing = spacing;
        this.spanCount = spanCount;
    }


    @Override
    public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This counts the children currently attached, so an empty list sets no offsets. Top and
        // bottom are never touched.
        int totalCount = parent.getChildCount();
        if (totalCount > 0 ) {
            // With spanCount 3, edgeOffset 20 and spacing 10, position 0 gets left 20 and right 5,
            // position 1 gets 5 and 5, position 2 gets 5 and 20, and position 3 starts again at
            // 20. An odd spacing of 9 leaves a gap of 8, because 9 / 2 is 4. spanCount must not be
            // 0.
            if (position % spanCount == 0) {
                outRect.left = edgeOffset;
                outRect.right = spacing / 2;
            } else if (position % spanCount == spanCount-1) {
                outRect.left = spacing / 2;
                outRect.right = edgeOffset;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }
    }
}
