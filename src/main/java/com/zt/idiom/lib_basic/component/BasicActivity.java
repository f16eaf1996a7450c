/*
 * A base activity whose page structure comes from BasicDelegate. onCreate creates the delegate,
 * inflates the component layout chosen for the page mode, sets it as the content and lets the
 * delegate fill it. The overridable callbacks default to a content page with no content layout and
 * no list behaviour. The forwarding methods need onCreate to have run, and onDestroy clears this
 * activity's tasks in TasksManager.
 */
package com.zt.idiom.lib_basic.component;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import basic.ui.list.item.callback.ItemBindCallback;

import com.zt.idiom.lib_basic.manager.impl.TasksManager;
import com.zt.idiom.lib_basic.uikit.recyclerview.BLRecyclerView;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The module's screens: a titled page whose content is getContentLayout (bound, see getBindView) or,
 * in page mode 1, a list. Its requests are cancelled when it is destroyed.
 */
public class BasicActivity extends AppCompatActivity implements BasicDelegate.Callback {

    public BasicDelegate mDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the inflate, because getComponentLayout asks the callbacks for the page
        // mode.
        mDelegate = new BasicDelegate(this, this);
        View rootView = getLayoutInflater().inflate(mDelegate.getComponentLayout(), null);
        setContentView(rootView);
        // initViews looks up pageContent, and in list mode ptr_frame and recycler, inside this
        // root view.
        mDelegate.initViews(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TasksManager.get().clearTask(this);
    }

    public void setToolBarTitle(String title) {
        setTitle(title);
    }

    public <T extends ViewDataBinding> T getBindView() {
        return mDelegate.getBindView();
    }

    public ViewGroup getContentView() {
        return mDelegate.getContentView();
    }

    public <E, T extends ViewDataBinding> void setListData(List<E> data, ItemBindCallback<E, T> callback) {
        mDelegate.setListData(data, callback);
    }

    public void refreshComplete() {
        mDelegate.refreshComplete();
    }

    @Override
    public boolean enableRefresh() {
        // Pull-to-refresh is allowed only in list mode; the pull handler also applies its own
        // default check.
        return getPageMode() == 1;
    }

    @Override
    public int getContentLayout() {
        // -1 means no content layout, so the delegate inflates nothing into pageContent and
        // getBindView returns null.
        return -1;
    }

    @Override
    public int getItemLayout(int viewType) {
        return -1;
    }

    @Override
    public int getPageMode() {
        return 0;
    }

    @Override
    public void initRecyclerView(BLRecyclerView recyclerView) {
    }

    @Override
    public void onLoadMore(boolean isRetry) {
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
    }
}
