package com.fendedex.widget;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured from the width spec, which keeps the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    protected SquareImageView() {
        super(null);
    }
}
