/*
 * Builds a page's views from a Callback. getComponentLayout picks basic_list or basic_component by
 * page mode. initViews then inflates the content layout into pageContent with data binding and, in
 * list mode, sets up pull-to-refresh, a SimpleRecyclerAdapter and a scroll listener for loading
 * more. Rows are bound through the ItemBinder passed to setListData, so setListData must be called
 * before rows bind.
 */
package com.zt.idiom.lib_basic.component;

import app.base.list.adapter.binder.ItemBinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;
import com.zt.idiom.library.R;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The page logic BasicActivity and BasicFragment share. Page mode 0 puts the content layout into
 * pageContent; page mode 1 is a list with pull-to-refresh whose rows are getItemLayout.
 */
public class BasicDelegate {

    /**
     * getPageStatus returns one of these two values.
     */
    public static final int PAGE_CONTENT = 0;
    public static final int PAGE_EMPTY = 1;

    public interface Callback {
        boolean enableRefresh();

        int getContentLayout();

        int getItemLayout(int itemType);

        int getPageMode();

        void initRecyclerView(BLRecyclerView recyclerView);

        void onLoadMore(boolean isRetry);

        void onRefresh(PtrFrameLayout frameLayout);
    }

    public BasicActivity mActivity;
    public Callback mCallback;
    public ViewGroup mContentView;
    public ViewDataBinding mBinding;
    public PtrFrameLayout mPtrFrame;
    public SimpleRecyclerAdapter mAdapter;
    /**
     * Set by setLoadMore and cleared as soon as onLoadMore is called, so each setLoadMore(true)
     * allows one request.
     */
    public boolean mLoadMore;

    public BasicDelegate(BasicActivity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public int getComponentLayout() {
        return mCallback.getPageMode() == 1 ? R.layout.basic_list : R.layout.basic_component;
    }

    /** Fills the component's views once; a fragment calls it again with the same root. */
    public void initViews(View rootView) {
        // A second call, which a fragment makes with the same root, does nothing, so the content
        // is never inflated twice.
        if (mContentView != null) return;
        mContentView = rootView.findViewById(R.id.pageContent);
        LayoutInflater inflater = LayoutInflater.from(mContentView.getContext());
        if (mCallback.getContentLayout() != -1) {
            // The binding is attached to pageContent; mBinding stays null when the layout is -1.
            mBinding = DataBindingUtil.inflate(inflater, mCallback.getContentLayout(), mContentView, true);
        }
        // The list views are looked up only here, so mPtrFrame and mAdapter stay null in mode 0,
        // and setListData and appendData need list mode.
        if (mCallback.getPageMode() == 1) {
            mPtrFrame = rootView.findViewById(R.id.ptr_frame);
            mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // The pull is allowed only when both the page's enableRefresh and the default
                    // handler's own check agree.
                    return mCallback.enableRefresh() && super.checkCanDoRefresh(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    mCallback.onRefresh(frame);
                }
            });
            BLRecyclerView recyclerView = rootView.findViewById(R.id.recycler);
            mAdapter = new SimpleRecyclerAdapter(mContentView.getContext());
            recyclerView.setAdapter(mAdapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // canScrollVertically(1) is false once the list cannot scroll further down,
                    // that is, at its end.
                    if (mLoadMore && !view.canScrollVertically(1)) {
                        // Cleared before the callback, so further scroll events during loading
                        // don't ask again; the page calls setLoadMore(true) when more data may
                        // follow.
                        mLoadMore = false;
                        mCallback.onLoadMore(false);
                    }
                }
            });
            mCallback.initRecyclerView(recyclerView);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getBindView() {
        // The cast is unchecked; choosing a T other than the content layout's binding class fails
        // with ClassCastException where the caller assigns the result.
        return (T) mBinding;
    }

    public <T extends ViewDataBinding> T getBindView(View view) {
        return DataBindingUtil.bind(view);
    }

    public ViewGroup getContentView() {
        return mContentView;
    }

    public int getPageStatus() {
        // The page counts as empty while a view with id empty_page is inside the content;
        // otherwise it counts as content.
        return mContentView != null && mContentView.findViewById(R.id.empty_page) != null ? PAGE_EMPTY : PAGE_CONTENT;
    }

    public SimpleRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    @SuppressWarnings("unchecked")
    public <E, T extends ViewDataBinding> void setListData(List<E> data, ItemBinder<E, T> binder) {
        // The binder's types are erased to Object and ViewDataBinding so one adapter serves any
        // page; the items must still match the binder's E.
        mAdapter.mBinder = (ItemBinder<Object, ViewDataBinding>) binder;
        mAdapter.setData((List<Object>) data);
    }

    public <E> void appendData(List<E> data) {
        // Adds to the adapter's own list and redraws every row, not only the new ones.
        mAdapter.getData().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    /** Asks onLoadMore once the list is scrolled to its end. */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    public void refreshComplete() {
        if (mPtrFrame != null) {
            mPtrFrame.refreshComplete();
        }
    }

    /** The list page's rows: each is bound and clicked through the page's ItemBinder. */
    public class SimpleRecyclerAdapter extends BasicRecyclerAdapter<Object, SimpleRecyclerAdapter.ItemHolder> {

        public ItemBinder<Object, ViewDataBinding> mBinder;

        public SimpleRecyclerAdapter(Context context) {
            super(context);
        }

        @Override
        public int getViewType(int position) {
            // Every row gets the same view type, the value getItemLayout(0) returns.
            return mCallback.getItemLayout(0);
        }

        public class ItemHolder extends BasicRecyclerHolder<Object> {

            public ItemHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bindViewHolder(Object data, int position) {
                // Each bind call binds the row view and replaces its click listener, so a click
                // always reports the row's current item and position.
                mBinder.bindItemData(DataBindingUtil.bind(itemView), data, position);
                itemView.setOnClickListener(v -> mBinder.onItemClick(data, position));
            }
        }
    }
}
