/*
 * Tests BLRecyclerView built from layout attributes: the layout manager chosen by
 * layoutManager_recycler, header rows staying ahead of the adapter's rows when an item moves, and
 * a footer spanning the whole row of a staggered grid. A small Words adapter with 50-pixel rows is
 * measured and laid out by hand in a 400 by 800 box, so the tests compare positions in pixels.
 */
package com.zt.idiom.lib_basic.uikit.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zt.idiom.library.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BLRecyclerViewTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** One text row per word. */
    static class Words extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> words;

        Words(String... words) {
            // Copied into an ArrayList because Arrays.asList is fixed-size and the move test
            // removes and adds items.
            this.words = new ArrayList<>(Arrays.asList(words));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Full width and a fixed height of 50 pixels for every row.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(words.get(position));
        }

        @Override
        public int getItemCount() {
            return words.size();
        }
    }

    /** A vertical list from layout attributes: layoutManager_recycler 0 linear, 1 grid, 2 staggered grid. */
    private BLRecyclerView list(String layout) {
        return new BLRecyclerView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layoutManager_recycler, layout)
                .addAttribute(R.attr.layoutManager_orientation, "1").build());
    }

    private static void layOut(RecyclerView list) {
        // The list is attached to no window, so it is measured and laid out with exact sizes by
        // hand; without this it has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
    }

    private static TextView row(BLRecyclerView list, String word) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Rows are found by their text; headers and footers added by the tests have none, so
            // they never match.
            if (child instanceof TextView && word.contentEquals(((TextView) child).getText())) return (TextView) child;
        }
        throw new AssertionError("no row " + word);
    }

    @Test
    public void aGridWithoutASpanCountShowsTwoColumns() {
        BLRecyclerView grid = list("1");
        grid.setAdapter(new Words("a", "b", "c"));
        layOut(grid);
        // 400 pixels split into two columns of 200: "a" and "b" share the first row with "b" at
        // left 200, and "c" starts the next row.
        assertEquals(row(grid, "a").getTop(), row(grid, "b").getTop());
        assertEquals(200, row(grid, "b").getLeft());
        assertTrue(row(grid, "c").getTop() > row(grid, "a").getTop());
    }

    @Test
    public void aRowMovedBelowAHeaderMovesOnScreen() {
        Words words = new Words("a", "b", "c");
        BLRecyclerView list = list("0");
        // The header is added before the adapter is set.
        list.headerViews.put(1000, new TextView(activity));
        list.setAdapter(words);
        layOut(list);

        // The data becomes b, c, a and the adapter reports the move from 0 to 2.
        words.words.add(2, words.words.remove(0));
        words.notifyItemMoved(0, 2);
        layOut(list);
        // The header plus three word rows.
        assertEquals(4, list.getChildCount());
        assertTrue(row(list, "b").getTop() < row(list, "c").getTop());
        assertTrue(row(list, "c").getTop() < row(list, "a").getTop());
    }

    @Test
    public void aStaggeredGridsFooterTakesTheWholeRow() {
        Words words = new Words("a", "b", "c");
        BLRecyclerView grid = list("2");
        TextView footer = new TextView(activity);
        grid.footerViews.put(2000, footer);
        grid.setAdapter(words);
        layOut(grid);
        // The footer gets staggered-grid layout params that span all columns.
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) footer.getLayoutParams()).isFullSpan());
    }
}
