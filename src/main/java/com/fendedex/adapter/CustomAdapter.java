/*
 * RecyclerView adapter that lists either jobs or houses, selected by mode (0 for jobs, 1 for
 * houses), with one shared row layout. Each row shows an icon, a name and a level text. Items
 * above App.gameLevel get the locked label and a separate icon set. The row whose 1-based index
 * equals App.personIndex or App.houseIndex shows the in-use marker.
 */
package com.fendedex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.House;
import com.fendedex.bean.Job;
import com.fendedex.utils.AppUtil;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    public List<Job> jobs;
    public List<House> houses;
    public int mode;//0 是job 1是house
    public Context context;

    /**
     * Only the list that matches mode is kept, and the other field stays null. With any other mode
     * both lists are null, getItemCount returns 0, and no row is ever bound.
     */
    public CustomAdapter(Context context,int mode,List<Job> jobs,List<House> houses) {
        this.context = context;
        this.mode = mode;
        if(mode == 0){
            this.jobs = jobs;
        }
        if(this.mode == 1){
            this.houses = houses;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.house_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(mode == 0){
            // A level equal to App.gameLevel counts as unlocked. Locked icons use index+21,
            // unlocked ones use index+1. Example: an item with index 2 and level 5 under gameLevel
            // 3 gets "ph23" and the level_lock text; under gameLevel 5 it gets "ph3" and the level
            // text.
            if(jobs.get(position).getLevel()>App.gameLevel){
                holder.iv_icon.setImageResource(AppUtil.getResourceId(context, "ph" + (jobs.get(position).getIndex() + 21)));
                holder.tv_level.setText(context.getString(R.string.level_lock, jobs.get(position).getLevel()));
            }else {
                holder.iv_icon.setImageResource(AppUtil.getResourceId(context, "ph" + (jobs.get(position).getIndex() + 1)));
                holder.tv_level.setText(context.getString(R.string.level, jobs.get(position).getLevel()));
            }
            holder.tv_name.setText(jobs.get(position).getName());
            // personIndex is compared against index+1, so it is 1-based: index 0 matches
            // personIndex 1.
            if((jobs.get(position).getIndex()+1) == App.personIndex){
                holder.iv_using.setVisibility(View.VISIBLE);
            }else {
                // The else branch is needed because holders are recycled and could still be
                // VISIBLE from an earlier row. INVISIBLE rather than GONE keeps the row's layout
                // from shifting.
                holder.iv_using.setVisibility(View.INVISIBLE);
            }
        }

        if(mode == 1){
            // Houses use the same lock and icon rules as jobs, but with the "h" drawable prefix,
            // and they match against App.houseIndex.
            if(houses.get(position).getLevel()>App.gameLevel){
                holder.tv_level.setText(context.getString(R.string.level_lock, houses.get(position).getLevel()));
                holder.iv_icon.setImageResource(AppUtil.getResourceId(context, "h" + (houses.get(position).getIndex() + 21)));
            }else {
                holder.iv_icon.setImageResource(AppUtil.getResourceId(context, "h" + (houses.get(position).getIndex() + 1)));
                holder.tv_level.setText(context.getString(R.string.level, houses.get(position).getLevel()));
            }
            holder.tv_name.setText(houses.get(position).getName());
            if((houses.get(position).getIndex()+1) == App.houseIndex){
                holder.iv_using.setVisibility(View.VISIBLE);
            }else {
                holder.iv_using.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list for the active mode is treated as empty.
        if(mode == 0){
            if (jobs == null) return 0;
            return jobs.size();
        }else if(mode == 1){
            if (houses == null) return 0;
            return houses.size();
        }else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_level)
        public TextView tv_level;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.iv_using)
        public ImageView iv_using;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
