/*
 * Turns a TagAdapter's items into child views in adapter order and reports taps and long presses
 * with the item's position. setAdapter registers this layout for data changes and builds the tags
 * immediately; every later change discards all tags and builds them again. The listeners are read
 * when an event happens, so they can be set before or after the adapter.
 */
package com.fendedex.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout whose tags come from a TagAdapter; it rebuilds them whenever the adapter's data
 * changes and reports taps and long presses by position.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLongClickListener {
        void onLongClick(View v, int position);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private OnLongClickListener onLongClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // The layout registers before the first build so that every later change also rebuilds;
        // the adapter must not be null here.
        adapter.setOnDataChangedListener(this);
        onDataChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    @Override
    public void onDataChanged() {
        // Removing every view drops the old tags together with their listeners, so no tag keeps a
        // stale position.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A per-tag copy, because the lambdas need an effectively final value of i.
            final int position = i;
            View tag = adapter.createView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            tag.setOnLongClickListener(v -> {
                if (onLongClickListener != null) onLongClickListener.onLongClick(v, position);
                // Without a listener this returns false, so the long press is not consumed and
                // normal click handling can still follow.
                return onLongClickListener != null;
            });
            addView(tag);
        }
    }
}
