/*
 * Drives a word-fill grid. Each GameBoxBean is either hidden, a fixed word, or a selectable blank,
 * and answerIndexes holds the blanks' 1-based positions. submitInput stores a chosen word and its
 * tag as pending and rebinds the active box. convert then moves the pending pair into that box and
 * checks it against the box's answer. A correct box turns green, is locked, and is reported
 * through AnswerListener; a wrong one shakes and turns red. Which box is active is decided by
 * fields shared across binds (currentPosition, lastPosition, needsInit, needsRefresh), and reset
 * clears them for a new puzzle.
 */
package com.fendedex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendedex.R;
import com.fendedex.bean.GameBoxBean;
import com.fendedex.utils.SoundUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameAdapter extends BaseQuickAdapter<GameBoxBean, BaseViewHolder> {

    static {
        GameAdapter.class.getClass().getSimpleName();
    }

    /**
     * Each entry is a 1-based item position; the code subtracts 1 before using it as an adapter
     * position.
     */
    public int[] answerIndexes;
    public boolean needsInit = true,needsRefresh;
    public int currentPosition, lastPosition = -1;
    /**
     * These hold input written by submitInput and consumed by the next bind of currentPosition.
     * After consumption they return to -1 and null.
     */
    public volatile int pendingTag = -1;
    public volatile String pendingText;
    public List<GameBoxBean> filledBoxes = new ArrayList<>();
    public List<Integer> correctPositions = new ArrayList<>();
    public List<Integer> correctTags = new ArrayList<>();
    public AnswerListener answerListener;

    public interface AnswerListener {
        void onWordCleared(int tag);

        void onCorrect(View view, int position);
    }

    public GameAdapter(List<GameBoxBean> data, int[] answerIndexes) {
        super(R.layout.item_word, data);
        this.answerIndexes = answerIndexes;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<Integer> getCorrectTags() {
        return correctTags;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GameBoxBean item) {
        int position = holder.getAdapterPosition();
        if (item.isShow()) {
            holder.itemView.setVisibility(View.VISIBLE);
            ImageView iv_border = holder.findView(R.id.iv_border);
            TextView tv_word = holder.findView(R.id.tv_word);
            if (item.isCanSelect()) {
                iv_border.setFocusable(true);
                // On the first selectable bind after construction, a correct answer, or reset, the
                // first uncorrected blank becomes the active box. currentPosition and lastPosition
                // are set equal so the box is evaluated and not cleared.
                if (needsInit) {
                    needsInit = false;
                    int index = findFirstUnfilledIndex();
                    setCurrentPosition(index);
                    setLastPosition(index);
                }
                // Each bind of the active box first clears its previous word, reporting that
                // word's tag through clearBox, and then installs the pending pair. A rebind with
                // nothing pending therefore leaves the box empty.
                if (currentPosition == position) {
                    clearBox(item, tv_word, item.getTag());
                    item.setText(pendingText);
                    item.setTag(pendingTag);
                    pendingText = null;
                    pendingTag = -1;
                }
                // When the active box differs from the last one handled, this is a newly selected
                // box. It is emptied and shown with the animated select frame, and no answer check
                // runs.
                if (currentPosition != lastPosition && currentPosition == position) {
                    clearBox(item, tv_word, item.getTag());
                    setLastPosition(position);
                    tv_word.setText(item.getText());
                    loadSelectIcon(iv_border);
                    return;
                }
                if (currentPosition == position) {
                    tv_word.setText(item.getText());
                    if (TextUtils.isEmpty(item.getText())) {
                        loadSelectIcon(iv_border);
                    } else {
                        if (item.getAns() != null && item.getAns().equals(item.getText())) {
                            iv_border.setImageResource(R.drawable.wrod_green);
                            tv_word.setTextColor(getContext().getResources().getColor(R.color.white));
                            // The item is locked and recorded here, so later binds of this box
                            // take the non-selectable branch and stay green through
                            // correctPositions.
                            onAnswerCorrect(item, tv_word, holder.itemView, position);
                        } else {
                            showWrongAnswer(holder,item, iv_border, tv_word);
                            if (!filledBoxes.contains(item)) {
                                filledBoxes.add(item);
                            }
                        }
                    }
                    // needsRefresh is set by refreshOtherItems. Consuming it makes this box the
                    // last handled one, so its next bind is not treated as a new selection.
                    if (needsRefresh) {
                        needsRefresh = false;
                        setLastPosition(position);
                    }
                } else {
                    // Selectable boxes that are not active show any leftover word with the warning
                    // frame in red, and show an empty frame otherwise.
                    tv_word.setText(item.getText());
                    if (!TextUtils.isEmpty(tv_word.getText()))
                    {
                        iv_border.setImageResource(R.drawable.word_warn);
                        tv_word.setTextColor(getContext().getResources().getColor(R.color.red));
                    }
                    else
                    {
                        holder.setImageResource(R.id.iv_border, R.drawable.word_empty);
                        tv_word.setTextColor(getContext().getResources().getColor(R.color.black));
                    }
                }
            } else {
                tv_word.setText(item.getText());
                if (correctPositions.contains(position)) {
                    iv_border.setImageResource(R.drawable.wrod_green);
                    tv_word.setTextColor(getContext().getResources().getColor(R.color.white));
                } else {
                    iv_border.setImageResource(R.drawable.word_normal);
                    tv_word.setTextColor(getContext().getResources().getColor(R.color.black));
                }
            }
        } else {
            holder.itemView.setVisibility(View.INVISIBLE);
        }
        if (position == getItemCount() - 1) {
        }
    }

    public final void onAnswerCorrect(GameBoxBean item, TextView tv_word, View targetView, int position) {
        SoundUtil.play(4, 0);
        item.setCanSelect(false);
        // onAnswerCorrect sets needsInit so the next selectable bind moves focus to the next
        // uncorrected blank.
        filledBoxes.add(item);
        tv_word.setText(item.getText());
        correctPositions.add(position);
        correctTags.add(item.getTag());
        if (answerListener != null) {
            answerListener.onCorrect(targetView, position);
        }
        SoundUtil.play(5, 0);
        needsInit = true;
    }

    /**
     * Example: with answerIndexes {3,7,9} and correctPositions {2}, this returns 6. When every
     * blank is correct, or there are no indexes, it returns 0.
     */
    public final int findFirstUnfilledIndex() {
        if (answerIndexes != null) {
            for (int answerIndex : answerIndexes) {
                int position = answerIndex - 1;
                if (!correctPositions.contains(position)) {
                    return position;
                }
            }
        }
        return 0;
    }

    public final void loadSelectIcon(ImageView iv_border) {
        Glide.with(getContext()).asGif().diskCacheStrategy(DiskCacheStrategy.DATA).load(R.drawable.word_select).into(iv_border);
    }

    /**
     * Rebinds every uncorrected blank except excludePosition; passing -1 rebinds them all. It does
     * not check answerIndexes for null.
     */
    public void refreshOtherItems(int excludePosition) {
        for (int position : answerIndexes) {
            int adjustedPosition = position - 1;
            if (excludePosition == -1 || adjustedPosition != excludePosition) {
                if (!correctPositions.contains(adjustedPosition)) {
                    notifyItemChanged(adjustedPosition);
                }
            }
        }
        needsRefresh = true;
    }

    public final void clearBox(GameBoxBean item, TextView tv_word, int tag) {
        // Tags of words already placed correctly are not reported again.
        if (answerListener != null && !correctTags.contains(tag)) {
            answerListener.onWordCleared(tag);
        }
        item.setText(null);
        item.setTag(-1);
        filledBoxes.remove(item);
        tv_word.setText(null);
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public Animation createShakeAnimation(int cycles) {
        // The view moves up to 3 px right and down. CycleInterpolator repeats the movement cycles
        // times within 500 ms, so 5 cycles take 100 ms each.
        Animation animation = new TranslateAnimation(0f, 3f, 0f, 3f);
        animation.setInterpolator(new CycleInterpolator(cycles));
        animation.setDuration(500);
        return animation;
    }

    public void submitInput(String word, int tag) {
        // After reset, currentPosition is -1 until a bind picks a box, and input arriving in
        // between is dropped.
        if (currentPosition == -1) {
            return;
        }
        // A word already in the box is reported as cleared before it is replaced.
        if (!TextUtils.isEmpty(getItem(currentPosition).getText())) {
            if (answerListener != null) {
                answerListener.onWordCleared(getItem(currentPosition).getTag());
            }
        }
        pendingTag = tag;
        pendingText = word;
        notifyItemChanged(currentPosition);
    }

    public void reset(int[] newAnswerIndexes) {
        needsInit = true;
        currentPosition = -1;
        lastPosition = -1;
        correctPositions.clear();
        correctTags.clear();
        needsRefresh = false;
        // Only boxes recorded in filledBoxes are restored. That includes boxes that were answered
        // correctly, which become selectable again.
        for (GameBoxBean box : filledBoxes) {
            box.setText(null);
            box.setTag(-1);
            box.setCanSelect(true);
        }
        filledBoxes.clear();
        answerIndexes = newAnswerIndexes;
    }

    public void setAnswerListener(AnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    public final void showWrongAnswer(@NotNull BaseViewHolder holder,GameBoxBean item,ImageView iv_border,TextView tv_word) {
        tv_word.setText(item.getText());
        Glide.with(getContext()).asGif().diskCacheStrategy(DiskCacheStrategy.DATA).load(R.drawable.word_select2).into(iv_border);
        tv_word.setTextColor(getContext().getResources().getColor(R.color.red));
        holder.itemView.startAnimation(createShakeAnimation(5));
        SoundUtil.play(1, 0);
    }

    public void playStartSound() {
        SoundUtil.play(2, 0);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
}
