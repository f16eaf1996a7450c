// Stand-in for GridSpaceItemDecoration (com.github.qing.itemdecoration, not served): even spaces around the cells of a grid.
package com.github.qing.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int colNum;
    private final int space;

    GridSpaceItemDecoration(int colNum, int space) {
        this.colNum = colNum;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % colNum;
        outRect.left = space - column * space / colNum;
        outRect.right = (column + 1) * space / colNum;
        outRect.top = position < colNum ? space : 0;
        outRect.bottom = space;
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private int colNum = 1;
        private int spaceSize = 10;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder setColNum(int colNum) {
            this.colNum = colNum;
            return this;
        }

        /** The space between cells and at the edges, in dp. */
        public Builder setSpaceSize(int spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public GridSpaceItemDecoration build() {
            float density = recyclerView.getResources().getDisplayMetrics().density;
            return new GridSpaceItemDecoration(colNum, Math.round(spaceSize * density));
        }
    }
}
