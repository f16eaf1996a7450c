/*
 * Shows each string in the answer list in one item_word_answer cell, setting only its tv_word
 * text. The adapter keeps no selection state and applies no styling.
 */
package com.fendedex.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendedex.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameAnsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GameAnsAdapter(List<String> data) {
        super(R.layout.item_word_answer, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String item) {
        TextView tv_word = holder.findView(R.id.tv_word);
        tv_word.setText(item);
    }
}
