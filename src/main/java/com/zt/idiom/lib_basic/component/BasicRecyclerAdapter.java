package com.zt.idiom.lib_basic.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of M. The view type of a row is its layout id (getViewType); the holder is the adapter's
 * second type argument, an inner class built with the adapter and the inflated row.
 */
public abstract class BasicRecyclerAdapter<M, H extends BasicRecyclerHolder<M>> extends RecyclerView.Adapter<H> {

    public LayoutInflater mInflater;

    public List<M> mData = new ArrayList<>();

    public BasicRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public abstract int getViewType(int position);

    /** Keeps the given list itself, so a caller may change it and set it again. */
    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(viewType, parent, false);
        Class<?> holder = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            return (H) holder.getDeclaredConstructors()[0].newInstance(this, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        holder.bindViewHolder(mData.get(position), position);
    }
}
