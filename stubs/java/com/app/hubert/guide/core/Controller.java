// Stand-in for NewbieGuide (com.app.hubert.guide, not served): shows a guide's pages over the activity, at most showCounts times per label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.List;
import java.util.Map;

public class Controller {
    private final Activity activity;
    private final String label;
    private final int showCounts;
    private final List<GuidePage> pages;
    private GuideLayout current;

    public Controller(Activity activity, String label, int showCounts, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.showCounts = showCounts;
        this.pages = pages;
    }

    /** Shows the first page, unless the guide of this label has been shown showCounts times. */
    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int shown = prefs.getInt(label, 0);
        if (shown >= showCounts || pages.isEmpty()) {
            return;
        }
        prefs.edit().putInt(label, shown + 1).apply();
        showPage(0);
    }

    /** Replaces the page on screen with the given one; past the last page the guide goes away. */
    public void showPage(int position) {
        remove();
        if (position >= pages.size()) {
            return;
        }
        GuidePage page = pages.get(position);
        current = new GuideLayout(activity, page, position);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(current,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(current.content, this);
        }
    }

    public void remove() {
        if (current != null) {
            ((ViewGroup) current.getParent()).removeView(current);
            current = null;
        }
    }

    /** Dims the screen but for holes over the highlighted views, and holds the page's layout. */
    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final int position;
        private final View content;
        private final Paint paint = new Paint();
        private final Path path = new Path();
        private final RectF bounds = new RectF();

        GuideLayout(Context context, GuidePage page, int position) {
            super(context);
            this.page = page;
            this.position = position;
            setWillNotDraw(false);
            paint.setColor(0xB3000000);
            path.setFillType(Path.FillType.EVEN_ODD);
            if (page.getLayoutResId() != 0) {
                content = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
                addView(content);
            } else {
                content = this;
            }
        }

        private RectF boundsOf(View view) {
            int[] here = new int[2];
            int[] there = new int[2];
            getLocationInWindow(here);
            view.getLocationInWindow(there);
            bounds.set(there[0] - here[0], there[1] - here[1],
                    there[0] - here[0] + view.getWidth(), there[1] - here[1] + view.getHeight());
            return bounds;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (View view : page.getHighlights().keySet()) {
                path.addRect(boundsOf(view), Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            for (Map.Entry<View, HighlightOptions> highlight : page.getHighlights().entrySet()) {
                if (boundsOf(highlight.getKey()).contains(event.getX(), event.getY())) {
                    if (highlight.getValue().onClickListener != null) {
                        highlight.getValue().onClickListener.onClick(highlight.getKey());
                    }
                    return true;
                }
            }
            if (page.isEverywhereCancelable()) {
                showPage(position + 1);
            }
            return true;
        }
    }
}
