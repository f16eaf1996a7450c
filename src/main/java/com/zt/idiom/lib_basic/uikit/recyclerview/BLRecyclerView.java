/*
 * Extends RecyclerView so that header and footer views, held in two sparse arrays keyed by view
 * type, surround the caller's adapter. setAdapter wraps that adapter in AdapterWrapper, which
 * orders positions as headers, wrapped items, then footers, and shifts each change the wrapped
 * adapter reports past the headers. The constructor reads XML attributes to choose a linear, grid
 * or staggered layout manager and an optional divider decoration. Both decoration classes read the
 * wrapper back from the parent to give headers and footers their own gaps and divider visibility.
 */
package com.zt.idiom.lib_basic.uikit.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zt.idiom.lib_basic.utils.LogUtil;
import com.zt.idiom.library.R;

public class BLRecyclerView extends RecyclerView {

    /**
     * Wrapper for the adapter last passed to setAdapter, or null before that. The decorations read
     * it without a null check, so they need an adapter to be set.
     */
    public @Nullable
    AdapterWrapper adapterWrapper;

    /**
     * Keys are the view types the header and footer views report. SparseArrayCompat keeps its keys
     * sorted, so headers appear in ascending key order. Keys must not clash with the wrapped
     * adapter's view types, because onCreateViewHolder checks headerViews, then footerViews,
     * before the wrapped adapter.
     */
    public SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    public SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    /**
     * Copy of the manager last given to setLayoutManager; the wrapper and addColorDivider read it.
     */
    public @Nullable
    LayoutManager layoutManager;

    public @Nullable
    ItemDecoration itemDecoration;

    public BLRecyclerView(Context context) {
        this(context, null);
    }

    public BLRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with a null attribute set and a zero style attribute.
     */
    public BLRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The layoutManager_recycler value picks 0 linear (the default), 1 grid or 2 staggered grid.
     * Any other value leaves both locals null, so the layout manager becomes null and any
     * installed decoration is removed. A divider is built only for linear and grid layouts, and
     * only when a decoration drawable is given; its size defaults to 1 pixel.
     */
    public final void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BLRecyclerView, 0, 0);

        int layout = typedArray.getInt(R.styleable.BLRecyclerView_layoutManager_recycler, 0);
        RecyclerView.LayoutManager recyclerLayoutManager = null;
        RecyclerView.ItemDecoration recyclerItemDecoration = null;

        switch (layout) {
            case 0:
                recyclerLayoutManager = new LinearManager(context
                        , readOrientation(typedArray, LinearLayoutManager.VERTICAL)
                        , typedArray.getBoolean(R.styleable.BLRecyclerView_layoutManager_reverseLayout
                        , false));
                Drawable decorationDrawable = typedArray.getDrawable(R.styleable.BLRecyclerView_decoration);

                if (decorationDrawable != null) {
                    recyclerItemDecoration = new LinearDividerDecoration(decorationDrawable
                            , typedArray.getDimensionPixelOffset(R.styleable.BLRecyclerView_decoration_size, 1)
                            , readOrientation(typedArray, LinearLayoutManager.VERTICAL));
                }
                break;

            case 1:
                // Without a span count attribute the grid has 2 spans, as the staggered grid does.
                recyclerLayoutManager = new GridManager(context
                        , typedArray.getInteger(R.styleable.BLRecyclerView_layoutManager_spanCount
                        , 2)
                        , readOrientation(typedArray, GridLayoutManager.VERTICAL)
                        , typedArray.getBoolean(R.styleable.BLRecyclerView_layoutManager_reverseLayout
                        , false));

                decorationDrawable = typedArray.getDrawable(R.styleable.BLRecyclerView_decoration);
                if (decorationDrawable != null) {
                    recyclerItemDecoration = new GridDividerDecoration(decorationDrawable
                            , typedArray.getDimensionPixelOffset(R.styleable.BLRecyclerView_decoration_size, 1));
                }
                break;


            // The staggered grid gets no XML divider, and its orientation defaults to horizontal,
            // unlike the other two layouts.
            case 2:
                recyclerLayoutManager = new StaggeredGridManager(typedArray.getInteger(R.styleable.BLRecyclerView_layoutManager_spanCount, 2)
                        , readOrientation(typedArray, StaggeredGridLayoutManager.HORIZONTAL));
                break;
        }
        setLayoutManager(recyclerLayoutManager);
        setItemDecoration(recyclerItemDecoration);

        // Recycled only after every read, including the ones inside readOrientation.
        typedArray.recycle();
    }

    /**
     * Attribute 1 gives VERTICAL and 0 gives HORIZONTAL, the same values the grid and staggered
     * managers use. A missing attribute returns the default through getInt, and any other number,
     * say 5, also falls through to the default.
     */
    public static int readOrientation(TypedArray typedArray, int defaultOrientation) {
        switch (typedArray.getInt(R.styleable.BLRecyclerView_layoutManager_orientation, defaultOrientation)) {
            case 1:
                return LinearLayoutManager.VERTICAL;
            case 0:
                return LinearLayoutManager.HORIZONTAL;
        }
        return defaultOrientation;
    }

    /**
     * RecyclerView holds the wrapper, but callers get their own adapter back, so counts seen here
     * exclude headers and footers. GridDividerDecoration relies on this for its item count.
     */
    @Override
    public Adapter getAdapter() {
        return adapterWrapper == null ? null : adapterWrapper.wrappedAdapter;
    }

    @Nullable
    public AdapterWrapper getAdapterWrapper() {
        return adapterWrapper;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must not be null, since the wrapper registers an observer on it. The old
        // wrapper's observer leaves its adapter first.
        if (adapterWrapper != null) adapterWrapper.wrappedAdapter.unregisterAdapterDataObserver(adapterWrapper.observer);
        adapterWrapper = new AdapterWrapper(adapter);
        super.setAdapter(adapterWrapper);
    }

    /**
     * The field is set before RecyclerView gets the manager. The wrapper checks this field for a
     * grid when the adapter attaches, so a grid manager set after setAdapter gets no header and
     * footer span lookup.
     */
    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layoutManager != layout) {
            layoutManager = layout;
        }
        super.setLayoutManager(layout);
    }


    /**
     * Removes the decoration installed earlier and inserts the new one at index 0, ahead of any
     * others. Passing the current instance does nothing, and passing null only removes.
     */
    private void setItemDecoration(@Nullable ItemDecoration itemDecoration) {
        if (this.itemDecoration != itemDecoration) {
            if (this.itemDecoration != null) {
                removeItemDecoration(this.itemDecoration);
            }
            this.itemDecoration = itemDecoration;
            if (itemDecoration != null) {
                addItemDecoration(itemDecoration, 0);
            }
        }
    }

    /**
     * Replaces the installed decoration with a solid-colour divider suited to the current manager,
     * and does nothing when there is none. GridLayoutManager is tested first because it is a
     * subclass of LinearLayoutManager. A staggered manager falls to the grid divider.
     * ColorDrawable reports an intrinsic size of -1, so the divider is exactly size pixels.
     */
    public void addColorDivider(@ColorInt int color, int size) {
        ColorDrawable colDrawable = new ColorDrawable(color);
        if (layoutManager != null) {
            if (layoutManager instanceof GridLayoutManager) {
                setItemDecoration(new GridDividerDecoration(colDrawable, size));
            } else if (layoutManager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                setItemDecoration(new LinearDividerDecoration(colDrawable, size, orientation));
            } else {
                setItemDecoration(new GridDividerDecoration(colDrawable, size));
            }
        }
    }


    /**
     * For h headers and n wrapped items, positions 0 to h-1 are headers, h to h+n-1 map to wrapped
     * positions 0 to n-1, and the rest are footers. The header and footer counts are read from the
     * outer arrays on each call.
     */
    public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        //被包装的Adapter
        public RecyclerView.Adapter wrappedAdapter;
        /**
         * Registered on the wrapped adapter by the constructor; setAdapter unregisters it when
         * another adapter replaces this one.
         */
        public RecyclerView.AdapterDataObserver observer;
        public AdapterWrapper(RecyclerView.Adapter adapter) {
            wrappedAdapter = adapter;
            // Each callback re-announces the wrapped change with its start moved past the headers.
            // With 2 headers, an insert at wrapped position 3 is announced at 5.
            adapter.registerAdapterDataObserver(observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
                }


                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
                }


                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Both ends are shifted by the header count, as for the other changes.
                    notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());

                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
                }
            });

        }

        public final int getHeaderCount() {
            return headerViews.size();
        }

        /**
         * True for every position at or beyond headers plus wrapped items; with 2 headers and 5
         * items, positions from 7 on are footers.
         */
        public final boolean isFooterPosition(int position) {
            return position >= getHeaderCount() + getInnerItemCount();
        }

        public final int getInnerItemCount() {
            return wrappedAdapter == null ? 0 : wrappedAdapter.getItemCount();
        }

        public final boolean isHeaderPositionAt(int position) {
            return position < getHeaderCount();
        }

        @Override
        public int getItemCount() {
            return getHeaderCount() + getInnerItemCount() + footerViews.size();
        }

        /**
         * Headers and footers report their sparse-array key, picked by index. With 2 headers and 5
         * items, position 8 is footer index 1. Other positions ask the wrapped adapter with the
         * headers subtracted.
         */
        @Override
        public int getItemViewType(int position) {
            if (position < getHeaderCount()) {//header
                return headerViews.keyAt(position);
            } else if (isFooterPosition(position)) {//footer
                return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
            }
            return wrappedAdapter.getItemViewType(position - getHeaderCount());
        }

        /**
         * Each header or footer key owns one View, which the holder wraps directly rather than
         * inflating a new one.
         */
        @Nullable
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType) {
            if (headerViews.get(viewType) != null) {//header
                return new HeaderViewHolder(headerViews.get(viewType));
            } else if (footerViews.get(viewType) != null) {//footer
                return new FooterViewHolder(footerViews.get(viewType));
            }
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        /**
         * Header and footer holders get no binding. The casts only check the holder's class and
         * throw ClassCastException on a mismatch. Wrapped items are bound at their wrapped
         * position.
         */
        @Override
        public void onBindViewHolder(@Nullable RecyclerView.ViewHolder holder, int position) {

            if (position < getHeaderCount()) {//header
                ((HeaderViewHolder) holder).getClass();
            } else if (isFooterPosition(position)) {//footer
                ((FooterViewHolder) holder).getClass();
            } else//真正的数据bind
                wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }

        /**
         * Forwards to the wrapped adapter. If the stored manager is a grid, installs a span lookup
         * giving each wrapped item one span and each header or footer the full count, for example
         * 3 of 3, so it fills its own row.
         */
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = BLRecyclerView.this.layoutManager;
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isContentPosition(AdapterWrapper.this, position) ? 1 : gridManager.getSpanCount();
                    }
                });
            }
        }

        /**
         * In staggered layouts, header and footer holders are marked full span so they cross every
         * column. A view without layout params is left alone.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            wrappedAdapter.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp == null) {
                return;
            }
            //设置StaggeredGridLayoutManager的LayoutParams
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && !isContentPosition(this, holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }

        /**
         * These helpers test the wrapper passed in, not this one; the decorations pass the
         * parent's wrapper.
         */
        public boolean isContentPosition(AdapterWrapper adapterWrapper, int position) {
            return !(isHeaderPosition(adapterWrapper, position) || adapterWrapper.isFooterPosition(position));
        }

        public boolean isHeaderPosition(AdapterWrapper adapterWrapper, int position) {
            return position < adapterWrapper.getHeaderCount();
        }
    }

    /**
     * Marker types that onBindViewHolder casts to when it sees a header or footer position.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    public class BLLayoutManager extends RecyclerView.LayoutManager {

        @Override
        public LayoutParams generateDefaultLayoutParams() {
            return null;
        }
    }

    /**
     * These subclasses only forward their arguments to the library managers; init builds its
     * managers from them.
     */
    public static class LinearManager extends LinearLayoutManager {
        public LinearManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }
    }

    public static class GridManager extends GridLayoutManager {
        public GridManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }
    }

    public static class StaggeredGridManager extends StaggeredGridLayoutManager {
        public StaggeredGridManager(int spanCount, int orientation) {
            super(spanCount, orientation);
        }
    }


    /**
     * Gives each wrapped item a right gap in horizontal lists or a bottom gap in vertical ones,
     * and onDraw paints the drawable into that gap. Only the last header gets a gap, always at the
     * bottom, and footers get none. The parent must be a BLRecyclerView with an adapter set, or
     * the cast or wrapper access fails.
     */
    public static class LinearDividerDecoration extends RecyclerView.ItemDecoration {

        public Drawable drawable;
        public int size;
        public int orientation;

        /**
         * @param drawable    the drawable to be painted as the divider, see {@link Drawable}
         * @param size        the size to be used as padding, or the height of the divider(see
         *                    the orientation {@link LinearLayoutManager#getOrientation()})
         * @param orientation the orientation of the list
         *                    (e.g.: {@link LinearLayoutManager#VERTICAL})
         */
        public LinearDividerDecoration(Drawable drawable, int size, int orientation) {
            this.drawable = drawable;
            this.size = size;
            this.orientation = orientation;
        }

        /**
         * Uses the intrinsic width for horizontal lists and the height otherwise, or size if that
         * is larger. A drawable 4 px high with size 1 gives 4.
         */
        public final int getDividerSize() {
            int intrinsicSize = orientation == LinearLayoutManager.HORIZONTAL ?
                    drawable.getIntrinsicWidth() :
                    drawable.getIntrinsicHeight();
            return Math.max(intrinsicSize, size);
        }

        /**
         * The drawable is shared, so its alpha must be set before each child is drawn. Headers
         * other than the last are drawn fully transparent. Everything else, footers included, is
         * drawn opaque.
         */
        public final void updateItemAlpha(RecyclerView parent, View view) {
            // header中除最后一个外不显示分割线
            int pos = parent.getChildAdapterPosition(view);
            AdapterWrapper wrapper = ((BLRecyclerView) parent).getAdapterWrapper();
            if (wrapper.isHeaderPosition(wrapper, pos) && pos != wrapper.getHeaderCount() - 1) {
                drawable.setAlpha(0);
            } else {
                drawable.setAlpha(255);
            }
        }


        /**
         * Headers other than the last and all footers get the base class's zero offsets.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            AdapterWrapper wrapper = ((BLRecyclerView) parent).getAdapterWrapper();

            if (!wrapper.isContentPosition(wrapper, pos) && wrapper.isHeaderPosition(wrapper, pos)) {
                if (pos == wrapper.getHeaderCount() - 1) {
                    outRect.set(0, 0, 0, getDividerSize());
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
                return;
            } else if (!wrapper.isContentPosition(wrapper, pos) && wrapper.isFooterPosition(pos)) {
                super.getItemOffsets(outRect, view, parent, state);
                return;
            }
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.set(0, 0, getDividerSize(), 0);
            } else {
                outRect.set(0, 0, 0, getDividerSize());
            }
        }

        /**
         * Paints beneath the children. Horizontal lists get a strip right of each child spanning
         * the parent's padded height. Vertical lists get one below each child spanning its padded
         * width. Each strip starts past the child's margin.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                LogUtil.d("drawHorizontal");
                int childCount = parent.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int left = child.getRight() + params.rightMargin;
                    int right = left + getDividerSize();

                    updateItemAlpha(parent, child);
                    drawable.setBounds(left, top, right, bottom);
                    drawable.draw(c);

                }
            } else if (orientation == LinearLayoutManager.VERTICAL) {

                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int childCount = parent.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + getDividerSize();
                    updateItemAlpha(parent, child);
                    drawable.setBounds(left, top, right, bottom);
                    drawable.draw(c);
                }
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }

    }

    /**
     * Gives each wrapped item a right gap, a bottom gap or both, depending on whether it sits in
     * the last row or column, and onDraw paints the drawable beneath and beside every visible
     * child. Headers and footers get gaps as in the linear decoration, but footers are also drawn
     * transparent.
     */
    public static class GridDividerDecoration extends RecyclerView.ItemDecoration {

        public Drawable drawable;
        public int size;

        /**
         * @param drawable the drawable to be painted as the divider, see {@link Drawable}
         * @param size     the size to be used as padding, or the height of the divider
         */
        public GridDividerDecoration(Drawable drawable, int size) {
            this.drawable = drawable;
            this.size = size;
        }

        /**
         * With a ColorDrawable, whose intrinsic size is -1, both getters return size.
         */
        public final int getDividerWidth() {
            return Math.max(drawable.getIntrinsicWidth(), size);
        }

        public final int getDividerHeight() {
            return Math.max(drawable.getIntrinsicHeight(), size);
        }

        /**
         * Transparent for footers and for headers other than the last; opaque otherwise. It must
         * run before each child's draw because the drawable is shared.
         */
        public final void updateItemAlpha(RecyclerView parent, View view) {
            // footer及header中除最后一个外不显示分割线
            int pos = parent.getChildAdapterPosition(view);
            AdapterWrapper wrapper = ((BLRecyclerView) parent).getAdapterWrapper();
            if (wrapper.isHeaderPosition(wrapper, pos) ? pos != wrapper.getHeaderCount() - 1 : wrapper.isFooterPosition(pos)) {
                drawable.setAlpha(0);
            } else {
                drawable.setAlpha(255);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Other managers leave spanCount at -1. Since n % -1 is 0 in Java, the last wrapped
            // item then gets no gap and every other item gets right and bottom gaps.
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int spanCount = -1;
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }

            int pos = parent.getChildAdapterPosition(view);
            // Because getAdapter is overridden, this counts wrapped items only, matching pos once
            // the headers are subtracted.
            int itemCount = parent.getAdapter().getItemCount();

            AdapterWrapper wrapper = ((BLRecyclerView) parent).getAdapterWrapper();
            //内容部分，将索引换算为被包装的adapter中的索引
            if (wrapper.isContentPosition(wrapper, pos)) {
                pos -= wrapper.getHeaderCount();
            } else {
                //剔除header部分
                if (wrapper.isHeaderPosition(wrapper, pos)) {
                    if (pos == wrapper.getHeaderCount() - 1) {
                        outRect.set(0, 0, 0, getDividerHeight());
                    } else {
                        super.getItemOffsets(outRect, view, parent, state);
                    }
                    return;
                }
                //剔除footer部分
                else if (wrapper.isFooterPosition(pos)) {
                    super.getItemOffsets(outRect, view, parent, state);
                    return;
                }


            }


            // When the items fill the last row exactly, the final item gets no gap; with 3 spans
            // and 6 items, that is position 5.
            if ((pos == (itemCount - 1)) && itemCount % spanCount == 0) {//最后一个item
                super.getItemOffsets(outRect, view, parent, state);
                return;
            }


            // Assumes one span per wrapped item, as the wrapper's lookup sets. With 3 spans, 6
            // items put positions 3 to 5 in the last row, while 7 items put only position 6 there.
            // In a vertical staggered grid whose count divides evenly, no position passes.
            boolean isLastRow = false;
            if (layoutManager instanceof GridLayoutManager) {
                if (itemCount % spanCount == 0) {
                    isLastRow = pos + spanCount >= itemCount;
                } else {
                    isLastRow = pos >= (itemCount - itemCount % spanCount);
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {

                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.HORIZONTAL) {
                    if ((pos + 1) % spanCount == 0) {
                        isLastRow = true;
                    }
                } else {
                    if (pos >= (itemCount - itemCount % spanCount)) {
                        isLastRow = true;
                    }
                }
            }

            // The last row gets only a right gap and the last column only a bottom gap. In a
            // 3-span grid of 7 items, position 6 gets right, 2 gets bottom and 0 gets both.
            if (isLastRow) {
                outRect.set(0, 0, getDividerWidth(), 0);
            } else {
                boolean isLastColumn = false;
                if (layoutManager instanceof GridLayoutManager) {
                    if ((pos + 1) % spanCount == 0) {
                        isLastColumn = true;
                        Log.d("isLastColumn", "isLastColumn");
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {

                    int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                    if (orientation == StaggeredGridLayoutManager.HORIZONTAL) {
                        if (pos >= (itemCount - itemCount % spanCount)) {
                            isLastColumn = true;
                        }
                    } else if ((pos + 1) % spanCount == 0) {
                        isLastColumn = true;
                    }
                }
                if (isLastColumn) {
                    outRect.set(0, 0, 0, getDividerHeight());
                } else {
                    outRect.set(0, 0, getDividerWidth(), getDividerHeight());
                }
            }
        }

        /**
         * Makes two passes over the visible children. The bottom strip reaches past the right
         * margin by the divider width, which fills the corner where the strips meet. The right
         * strip spans the child's height including margins. Alpha is set again for each child in
         * both passes.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // draw bottom
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin + getDividerWidth();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + getDividerHeight();

                updateItemAlpha(parent, child);
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }

            // draw right
            childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                int left = child.getRight() + params.rightMargin;
                int right = left + getDividerWidth();
                updateItemAlpha(parent, child);
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }

    }

}
