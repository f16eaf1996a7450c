/*
 * Shows a dialog with a word, its pinyin and its explanation taken from a WordDesc, closed by a
 * single button. newInstance stores the WordDesc in a static field that convertContent reads at
 * bind time, so any WordDialog binds whichever WordDesc was passed most recently.
 */
package com.fendedex.widget;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fendedex.R;
import com.fendedex.bean.WordDesc;
import com.fendedex.utils.WeakHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHolder;

public class WordDialog extends MyBaseDialog<WordDialog> implements WeakHandler.IHandler {

    /**
     * Static, so it is shared by all instances and kept after dismissal; it must be non-null
     * before the layout is bound.
     */
    public static WordDesc wordDesc;

    public static WordDialog newInstance(final FragmentManager fragmentManager, WordDesc desc) {
        WordDialog dialog = new WordDialog();
        wordDesc = desc;
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(fragmentManager);
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);
        return dialog;
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_dialog_word;
    }

    @Override
    public void initView(@NotNull View view) {

    }

    @Override
    public void convertContent(@NotNull ViewHolder holder, @NotNull final BaseLDialog<?> dialog) {
        ((TextView) holder.getView(R.id.tv_pingyin)).setText(wordDesc.getPinyin());
        ((TextView) holder.getView(R.id.tv_shiyi)).setText(wordDesc.getExp());
        ((TextView) holder.getView(R.id.tv_word_name)).setText(wordDesc.getWord());
        // Dismisses with state loss allowed, so a tap after the activity has saved its state does
        // not throw.
        holder.getView(R.id.btn_get_more).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

    }

    @Nullable
    @Override
    public View layoutView() {
        return null;
    }

    /**
     * Messages from WeakHandler are accepted and ignored.
     */
    @Override
    public void onMessage(Message message) {
    }
}
