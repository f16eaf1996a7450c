/*
 * Shows a two-column grid of either jobs or houses from App.mainConfig. newInstance stores
 * dialogType, and convertContent uses it to choose both the title image and the list handed to
 * CustomAdapter, with 10-pixel spacing between cells.
 */
package com.fendedex.widget;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.qing.itemdecoration.GridSpaceItemDecoration;
import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.adapter.CustomAdapter;
import com.fendedex.utils.WeakHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHolder;

public class HousesDialog extends MyBaseDialog<HousesDialog> implements WeakHandler.IHandler{

    public RecyclerView recyclerView;
    /**
     * 0 selects the job title and App.mainConfig.job; any other value selects the houses title and
     * App.mainConfig.house.
     */
    public int dialogType;
    @Override
    public void onMessage(@NotNull Message msg) {

    }

    @Override
    public int layoutRes() {
        return R.layout.activity_dialog_houses;
    }

    @Override
    public void convertContent(@NotNull ViewHolder holder, @NotNull BaseLDialog<?> dialog) {
        recyclerView = holder.getView(R.id.rv_houses);

        ImageView titleView = holder.getView(R.id.iv_title);
        titleView.setImageResource( dialogType == 0 ? R.drawable.title_job : R.drawable.title_houses);
        holder.getView(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(dialog.getContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // CustomAdapter takes both lists; the list not used by this dialogType is passed as null.
        recyclerView.setAdapter(dialogType == 0 ? new CustomAdapter(dialog.getContext(),dialogType, App.mainConfig.job,null)
                : new CustomAdapter(dialog.getContext(),dialogType,null, App.mainConfig.house));

        // setColNum(2) matches the span count of the GridLayoutManager above, so the two values
        // have to change together.
        GridSpaceItemDecoration spaceDecoration = new GridSpaceItemDecoration.Builder(recyclerView)
                .setColNum(2)
                .setSpaceSize(10)
                .build();
        recyclerView.addItemDecoration(spaceDecoration);

    }

    @Override
    public void initView(@NotNull View view) {

    }

    @Nullable
    @Override
    public View layoutView() {
        return null;
    }


    /**
     * dialogType is set before show, because convertContent reads it when the content is built.
     */
    public static HousesDialog newInstance(FragmentManager manager, int dialogType) {
        HousesDialog dialog = new HousesDialog();
        dialog.dialogType = dialogType;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(manager);
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);
        return dialog;
    }
}
