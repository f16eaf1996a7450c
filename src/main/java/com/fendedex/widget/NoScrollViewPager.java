/*
 * A ViewPager whose swiping can be switched off. While noScroll is true it neither intercepts nor
 * handles touches, so children still get them and no page drag starts. setCurrentItem still
 * changes pages from code.
 */
package com.fendedex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean noScroll;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(noScroll){
            // Returning false leaves the gesture to child views instead of claiming it as a page
            // swipe.
            return false;
        }else{
            return super.onInterceptTouchEvent(event);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(noScroll){
            return false;
        }else{
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setNoScroll (boolean noScroll) {
        this.noScroll = noScroll;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
