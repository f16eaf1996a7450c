/*
 * Base fragment that hands layout, list and refresh work to a BasicDelegate and answers that
 * delegate's callbacks with defaults that subclasses override. onCreate builds the delegate from
 * the host activity, and onCreateView later asks that delegate for the layout and view setup, so
 * the delegate must exist before the view is built. The fragment is registered with OttoManager
 * from onCreate to onDestroy. Tasks tied to the host activity are cleared whenever the view is
 * destroyed.
 */
package com.zt.idiom.lib_basic.component;

import app.base.list.adapter.binder.ItemBinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zt.idiom.lib_basic.manager.impl.OttoManager;
import com.zt.idiom.lib_basic.manager.impl.TasksManager;
import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class BasicFragment extends Fragment implements BasicDelegate.Callback {

    public BasicActivity mActivity;
    public BasicDelegate mDelegate;

    public View rootView;

    private void initViews(View rootView) {
        mDelegate.initViews(rootView);
    }

    public <E> void appendData(List<E> data) {
        mDelegate.appendData(data);
    }

    @Override
    public boolean enableRefresh() {
        // Refresh is on only for page mode 1. The default mode of 0 leaves it off.
        return getPageMode() == 1;
    }

    public BasicDelegate.SimpleRecyclerAdapter getAdapter() {
        return mDelegate.getAdapter();
    }

    public BasicActivity getBasicActivity() {
        return mActivity;
    }

    public <T extends ViewDataBinding> T getBindView() {
        return mDelegate.getBindView();
    }

    public <T extends ViewDataBinding> T getBindView(View view) {
        return mDelegate.getBindView(view);
    }

    public int getComponentLayout() {
        return mDelegate.getComponentLayout();
    }

    @Override
    public int getContentLayout() {
        // Returns -1 when the subclass supplies no content layout.
        return -1;
    }

    public ViewGroup getContentView() {
        // Before the view exists, the delegate's content view is used. Afterwards the root view is
        // cast, which needs the component layout's root to be a FrameLayout.
        return getView() == null ? mDelegate.getContentView() : (FrameLayout) getView();
    }

    @Override
    public int getItemLayout(int itemType) {
        return -1;
    }

    @Override
    public int getPageMode() {
        return 0;
    }

    public int getPageStatus() {
        return mDelegate.getPageStatus();
    }

    @Override
    public void initRecyclerView(BLRecyclerView recyclerView) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OttoManager.get().register(this);
        // The cast fails if the host is not a BasicActivity. It runs before the delegate is built
        // because the delegate takes this activity.
        mActivity = (BasicActivity) getActivity();
        mDelegate = new BasicDelegate(mActivity, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView outlives onDestroyView, so a recreated view reuses the first inflation.
        // initViews still runs again on it.
        if (rootView == null) {
            rootView = inflater.inflate(getComponentLayout(), container, false);
        }
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OttoManager.get().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the tasks for the whole host activity, not just this fragment.
        TasksManager.get().clearTask(getActivity());
    }

    @Override
    public void onLoadMore(boolean isRetry) {

    }

    @Override
    public void onRefresh(PtrFrameLayout frameLayout) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void refreshComplete() {
        mDelegate.refreshComplete();
    }

    public <E, T extends ViewDataBinding> void setListData(List<E> data, ItemBinder<E, T> binder) {
        mDelegate.setListData(data, binder);
    }

    public void setLoadMore(boolean loadMore) {
        // Calls made before onCreate are dropped, because no delegate exists yet.
        if (mDelegate != null) {
            mDelegate.setLoadMore(loadMore);
        }
    }
}
