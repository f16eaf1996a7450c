package com.fendedex.widget;

import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured from the width spec, which keeps the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    protected SquareRelativeLayout() {
        super(null);
    }
}
