/*
 * RecyclerView holder base whose subclasses fill their item view from a model of type M and its
 * adapter position.
 */
package com.zt.idiom.lib_basic.component;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BasicRecyclerHolder<M> extends RecyclerView.ViewHolder {

    public BasicRecyclerHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定item数据
     */
    public abstract void bindViewHolder(M data, int position);
}
