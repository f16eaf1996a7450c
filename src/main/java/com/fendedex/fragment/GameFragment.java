/*
 * Runs one puzzle level: the level loaded into App.wordDto is flattened into a grid of GameBoxBean
 * cells shown by GameAdapter, and its answer strings become tiles in GameAnsAdapter. Tapping a
 * tile submits its text to the selected grid cell. Each correct answer plays a flow animation, and
 * after the last one the fragment either shows FinishLevelFragment directly or first raises App's
 * level and preloads the next word through LevelPresenter. Tips, the one-pass button and the
 * first-run guide all work by clicking the tile chosen by findNextAnswerPosition, sometimes after
 * a reward ad. setupGameBox sets needRefresh, and the next refreshIfNeeded, run from onResume or
 * right after a load, rebuilds the board and queries level gold once; onResume also reloads the
 * banner ad.
 */
package com.fendedex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.adapter.GameAdapter;
import com.fendedex.adapter.GameAnsAdapter;
import com.fendedex.base.GetLevelView;
import com.fendedex.base.LevelPresenter;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.BaseFragment;
import com.fendedex.bean.GameBoxBean;
import com.fendedex.bean.WordDto;
import com.fendedex.ui.MainActivity;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.DimenUtils;
import com.fendedex.utils.Logger;
import com.fendedex.utils.SoundUtil;
import com.fendedex.utils.ViewUtil;
import com.fendedex.utils.gdt.DownloadConfirmHelper;
import com.fendedex.widget.AutofitRecyclerView;
import com.fendedex.widget.FlowGoldView;
import com.fendedex.widget.HowDialog;
import com.fendedex.widget.RecyclerItemDecoration;
import com.fendedex.widget.RewardDialog;
import com.fendedex.widget.StrokeTextView;
import com.zt.idiom.app.callback.CurrentGuanKaCallBack;
import com.zt.idiom.app.callback.GuankaGoldCallBack;
import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.app.manager.MethodManager;

import ad.display.AdListenerKt;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BaseFragment implements GetLevelView, UnifiedBannerADListener {
    @BindView(R.id.rv_game_box)
    public RecyclerView rv_game_box;
    @BindView(R.id.ll_answers)
    public AutofitRecyclerView ll_answers;
    @BindView(R.id.tv_level)
    public TextView tv_level;
    @BindView(R.id.tv_tips_count)
    public StrokeTextView tv_tips_count;
    @BindView(R.id.fl_tips)
    public View fl_tips;
    @BindView(R.id.fl_bxxl)
    public FrameLayout fl_bxxl;

    @BindView(R.id.flowLikeView)
    public FlowGoldView flowLikeView;
    @BindView(R.id.iv_fudai)
    public View iv_fudai;
    @BindView(R.id.iv_glods_blight)
    public View iv_glods_blight;
    @BindView(R.id.tv_level_hongbao)
    public StrokeTextView tv_level_hongbao;

    /**
     * Set on the first 10001 result so the gold animation's window coordinates are measured once
     * and reused for later rewards.
     */
    public boolean flyPosInitialized;
    public int[] glodsLocation;
    public int[] fudaiLocation;
    public String tag = GameFragment.class.getSimpleName();
    public GameAdapter gameBoxAdapter;
    public GameAnsAdapter answerAdapter;
    public WordDto wordData;
    /**
     * Step data of the current level; it is given to GameAdapter at creation and passed again on
     * every reset.
     */
    public int[] steps;
    public List<GameBoxBean> gameBoxes = new ArrayList<>();
    public List<String> answers = new ArrayList<>();
    public FragmentManager fragmentManager;
    /**
     * True when the finish screen should show the level just played; false while the next level is
     * being preloaded, so onWordLoaded hands the new word to the finish screen instead of building
     * a board. onWordLoaded sets it back to true after every load.
     */
    public boolean newLevel = true;
    public GridLayoutManager gridLayoutManager;
    public FinishLevelFragment finishLevelFragment;
    /**
     * Correct answers in the current level; completion is detected when it reaches
     * answerAdapter.getItemCount(). Both refreshLevelView and showFinishLevel reset it to 0.
     */
    public int answeredCount;

    /**
     * These three hold the reply of the level-gold query made in refreshIfNeeded, are read by
     * showFinishLevel, and are cleared by resetGuanKaState; -1 means no amount has been received.
     */
    public boolean hasGuanKaGold;
    public int guanKaGoldAmount = -1;
    public String guanKaGoldMessage;
    /**
     * Set by setupGameBox and by a 10004 result; refreshIfNeeded consumes it, so the rebuild and
     * the gold query run once per setup.
     */
    public boolean needRefresh;
    public ADConfig adConfig;
    public UnifiedBannerView bannerView;
    /**
     * The banner refreshes every 30 seconds and reports onADReceive each time; this flag keeps the
     * load trace to one send per banner instance.
     */
    public boolean adReceived;
    /**
     * Lets a click made by a tip or by auto-answer pass the 200 ms fast-click filter in the answer
     * tile listener; the listener clears it on each accepted click.
     */
    public boolean tipsPending;
    /**
     * Both flags are volatile because the auto-answer worker thread reads them while the UI thread
     * writes them. waitingForAd keeps onPause from stopping auto-play while a reward ad covers the
     * fragment.
     */
    public volatile boolean autoPlaying;
    public volatile boolean waitingForAd;

    @Override
    public int layoutId() {
        return R.layout.fragment_game;
    }

    @Override
    public void init() {
        // If a level is already cached the board is built at once; otherwise onWordLoaded builds
        // it when the presenter delivers the word.
        fragmentManager = getParentFragmentManager();
        tv_tips_count.setText(getString(R.string.tips_count, App.tips));
        if (App.wordDto != null) {
            setupGameBox();
        } else {
            startLoadLevel();
        }
    }

    public void startLoadLevel() {
        // A new presenter is made and attached on every call; it loads whatever App.gameLevel
        // holds at that moment, so a caller that upgrades the level first gets the next level.
        LevelPresenter levelPresenter = new LevelPresenter();
        levelPresenter.attachView(this);
        levelPresenter.loadWord(0, App.gameLevel);
    }

    @Override
    public void onWordLoaded(WordDto wordDto) {
        // A null word leaves nothing to play, so the hosting activity is finished if it is still
        // alive.
        if (wordDto == null) {
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                getActivity().finish();
            }
            return;
        }
        App.wordDto = wordDto;
        if (newLevel) {
            // When onResume has already run, its refreshIfNeeded found needRefresh unset, so the
            // call below makes up for it.
            setupGameBox();
            // A board built after the resume gets the resume's level-gold query now.
            if (isResumed()) refreshIfNeeded();
        } else {
            // This word is the next level, loaded while the finish screen shows; the screen
            // receives it and is told not to fetch it again.
            if (finishLevelFragment != null && finishLevelFragment.isAdded()) {
                finishLevelFragment.setNeedGetLevel(false);
                finishLevelFragment.bindWordInfo(App.wordDto);
            }
        }
        newLevel = true;
    }

    public final void setupGameBox() {
        // refreshLevelView rebuilds the data and answer tiles on every call, while the layout
        // manager, grid adapter, listeners and spacing decoration are created only once and
        // reused, because refreshLevelView resets the existing adapter.
        refreshLevelView();
        updateFudaiState();
        needRefresh = true;
        if (gameBoxAdapter == null) {
            // The column count is the size of the outer list returned by getGameBox(), while
            // bindLevelData fills gameBoxes with every inner item in order.
            gridLayoutManager = new GridLayoutManager(getContext(), wordData.getGameBox().size()) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    super.onLayoutChildren(recycler, state);
                }

                @Override
                public void onLayoutCompleted(RecyclerView.State state) {
                    super.onLayoutCompleted(state);
                    // The guide is retried after each layout pass while the fragment is resumed;
                    // showGuide returns at once when a controller already exists.
                    if (isResumed()) {
                        showGuide();
                    }
                }
            };
            rv_game_box.setLayoutManager(gridLayoutManager);
            gameBoxAdapter = new GameAdapter(gameBoxes, steps);
            rv_game_box.setAdapter(gameBoxAdapter);

            gameBoxAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Fast clicks and non-selectable cells are ignored; tapping the selected cell
                // again only redraws it, while a new cell becomes the current position and the
                // other cells are refreshed.
                if (ViewUtil.isFastClick()) {
                    return;
                }
                if (gameBoxAdapter.getItem(position).isCanSelect()) {
                    gameBoxAdapter.playStartSound();
                    if (gameBoxAdapter.getCurrentPosition() == position) {
                        gameBoxAdapter.notifyItemChanged(position);
                    } else {
                        gameBoxAdapter.setCurrentPosition(position);
                        gameBoxAdapter.refreshOtherItems(-1);
                    }
                }
            });
            gameBoxAdapter.setAnswerListener(new GameAdapter.AnswerListener() {
                @Override
                public void onCorrect(View view, int position) {
                    // The refresh of the other cells is posted so it runs after the adapter's
                    // current update. answeredCount rises before the animation so the completion
                    // check sees this answer.
                    rv_game_box.post(() -> gameBoxAdapter.refreshOtherItems(position));
                    flowLikeView.setVisibility(View.VISIBLE);
                    answeredCount++;
                    // start the flying animation once the answered view has been laid out
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // When the flow reaches iv_fudai and every tile is answered, the
                            // finish screen opens. If the channel name contains the checked value,
                            // or the level has no end events, it shows the current level with
                            // newLevel true. Otherwise the end events are recorded, the level is
                            // raised, newLevel is set false before showFinishLevel reads it, and
                            // startLoadLevel then fetches the raised level for onWordLoaded to
                            // pass on.
                            flowLikeView.startFlow(view, iv_fudai, () -> {
                                if (answeredCount >= answerAdapter.getItemCount()) {
                                    if (App.getChannel().contains("VIVO") || wordData.getOption().getEnd() == null || wordData.getOption().getEnd().isEmpty()) {
                                        newLevel = true;
                                        callShowFinish(GameFragment.this);
                                    } else {
                                        App.addGameEvents(wordData.getOption().getEnd());
                                        newLevel = false;
                                        App.upgradeGameLevel();
                                        callShowFinish(GameFragment.this);
                                        startLoadLevel();
                                    }
                                }
                            });
                            // The listener is removed after its first call so each correct answer
                            // starts only one flow.
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }

                @Override
                public void onWordCleared(int position) {
                    // Tiles submit with index + 1 (see refreshLevelView), so a cleared value p
                    // matches tile p - 1, which becomes visible again; 0 matches no tile.
                    if (0 != position) {
                        View view = ll_answers.getLayoutManager().findViewByPosition(position - 1);
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // Spacing is 5 pixels, with edges included, across as many columns as the layout
            // manager has.
            int spanCount = wordData.getGameBox().size();
            int spacing = 5;
            boolean includeEdge = true;
            rv_game_box.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        }
    }

    /**
     * Splits a fixed spacing across grid columns with integer maths, so that the right offset of
     * one column plus the left offset of the next always adds up to the spacing.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // Example with 4 columns and spacing 5: column 0 gets left 5 and right 1, column 1
            // gets left 4 and right 2, and column 3 gets left 2 and right 5. The gap between
            // columns 0 and 1 is 1 + 4 = 5. Only the first row also gets top spacing.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, with 4 columns and spacing 5: column 0 gets left 0 and right 4,
                // column 1 gets left 1 and right 3, so the inner gaps are still 5 and the outer
                // sides are 0. Only rows after the first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.log("onNoAD============");
    }

    @Override
    public void onADReceive() {
        // Callbacks that arrive after the banner was destroyed are ignored. The load trace goes
        // out once per banner, and the download-confirm listener is set again on each receive
        // while it is enabled.
        if (bannerView == null) {
            return;
        }
        if (!adReceived) {
            Logger.log("onADReceive============");
            adReceived = true;
            App.sendAdEventByUrl(adConfig.traceLoad);
        }
        if (DownloadConfirmHelper.confirmEnabled) {
            bannerView.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
        }
    }

    @Override
    public void onADExposure() {
        Logger.log("onADExposure============");
        // Sent on every exposure, so refreshed banners are counted each time.
        if (adConfig != null) {
            App.sendAdEventByUrl(adConfig.traceShow);
        }
    }

    @Override
    public void onADClosed() {
        Log.i(tag, "onADClosed");
        // System bars are hidden again because a closed ad can leave them showing.
        App.hideSystemUi(getActivity());
    }

    @Override
    public void onADClicked() {
        // Logs the click URL from the ad's extras when there are any, and sends the click trace.
        Log.i(tag, "onADClicked : " + (bannerView.getExt() != null ? bannerView.getExt().get("clickUrl") : ""));
        App.sendAdEventByUrl(adConfig.traceClick);
    }

    @Override
    public void onADLeftApplication() {
        Log.i(tag, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        Log.i(tag, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay() {
        Log.i(tag, "onADCloseOverlay");
    }

    public final void showFinishLevel() {
        // Nothing happens once the activity is finishing or destroyed. The same finish fragment is
        // reused across levels and gets the newLevel flag and word of the level just played.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        SoundUtil.play(6, 0);
        // The finish fragment is reused; each level passes it the outcome of its level-gold query.
        if (finishLevelFragment == null) {
            // On first creation the level info is passed only if gold is available; a reused
            // fragment always gets the current values, which resetGuanKaState may have cleared to
            // -1 and null.
            finishLevelFragment = FinishLevelFragment.newInstance(newLevel, wordData, hasGuanKaGold);
            if (hasGuanKaGold) {
                finishLevelFragment.setLevelInfo(guanKaGoldAmount, guanKaGoldMessage);
            }
        } else {
            finishLevelFragment.setArgs(newLevel, wordData);
            finishLevelFragment.goldDialogEnabled = hasGuanKaGold;
            finishLevelFragment.setLevelInfo(guanKaGoldAmount, guanKaGoldMessage);
        }
        // Request code 10004 sends the finish screen's result to onActivityResult, which marks the
        // board for refresh.
        finishLevelFragment.setTargetFragment(GameFragment.this, 10004);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, finishLevelFragment);
        fragmentTransaction.addToBackStack(null);
        // State loss is allowed because this runs from animation and load callbacks that can fire
        // after the state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
        answeredCount = 0;
    }


    @OnClick({R.id.iv_back, R.id.one_pass, R.id.fl_tips, R.id.iv_fudai, R.id.fl_re_play, R.id.fl_how})
    public void viewClick(View view) {
        // Every button shares one fast-click filter.
        if (ViewUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // onDestroyView is called directly to reset the grid and destroy the banner before
                // the activity closes; energy is raised by one and saved, and MainActivity is
                // started.
                onDestroyView();
                App.setEnergy(++App.energy);
                getActivity().finish();
                startActivity(MainActivity.class);
                break;
            case R.id.one_pass:
                // The autoPlaying guard stops a second worker from starting. When an ad is
                // configured and the random chance passes, a reward ad plays first, and
                // auto-answer starts when it fails or closes. waitingForAd keeps onPause from
                // clearing autoPlaying meanwhile. If no ad is picked, the level is answered at
                // once.
                if (autoPlaying) return;
                App.fetchRubbishConfig(316);
                autoPlaying = true;
                if (App.hasAdConfig() && ADUtils.randomChance(getContext())) {
                    ADConfig ad = App.pickRandomAd(App.mainConfig.ad.slot5);
                    if (ad == null) {
                        autoAnswer();
                        return;
                    }
                    waitingForAd = true;
                    App.showRewardAd(getActivity(), ad, new ADUtils.ADListener() {
                        @Override
                        public void onAdReady2(View container) {
                            AdListenerKt.onAdReady2(this, container);
                        }

                        @Override
                        public void onAdPresent2() {
                            AdListenerKt.onAdPresent2(this);
                        }

                        @Override
                        public void onAdFailed2() {
                            callAutoAnswer(GameFragment.this);
                        }

                        @Override
                        public void onClose() {
                            callAutoAnswer(GameFragment.this);
                        }

                        @Override
                        public void onADShow() {
                        }

                        @Override
                        public void onADClick() {
                        }
                    });
                    return;
                }
                autoAnswer();
                break;
            case R.id.fl_tips:
                // With tips left, the tip clicks the matching answer tile as a player would, with
                // tipsPending letting the click through the fast-click filter. A tip is spent only
                // when the tile's view is found.
                if (gameBoxAdapter == null || answers == null) {
                    return;
                }
                if (autoPlaying) return;
                App.fetchRubbishConfig(303);
                if (App.tips > 0) {
                    int position = findNextAnswerPosition();
                    if (position == -1) {
                        return;
                    }
                    tipsPending = true;
                    View v = ll_answers.getLayoutManager().findViewByPosition(position);
                    if (v != null) {
                        v.performClick();
                        setTipsCount(--App.tips);
                    }
                } else {
                    // With no tips left, a reward ad is offered, and both its failure and its
                    // close add 5 tips.
                    Toast.makeText(getContext(), R.string.msg_no_tips, Toast.LENGTH_LONG).show();
                    if (!App.hasAdConfig()) {
                        return;
                    }
                    ADConfig ad = App.pickRandomAd(App.mainConfig.ad.slot5);
                    if (ad == null) {
                        return;
                    }
                    App.showRewardAd(getActivity(), ad, new ADUtils.ADListener() {
                        @Override
                        public void onAdReady2(View container) {
                            AdListenerKt.onAdReady2(this, container);
                        }

                        @Override
                        public void onAdPresent2() {
                            AdListenerKt.onAdPresent2(this);
                        }

                        @Override
                        public void onAdFailed2() {
                            Toast.makeText(App.getInstance(), getString(R.string.msg_get_tips, 5), Toast.LENGTH_LONG).show();
                            callSetTips(GameFragment.this, App.tips + 5);
                        }

                        @Override
                        public void onClose() {
                            Toast.makeText(App.getInstance(), getString(R.string.msg_get_tips, 5), Toast.LENGTH_LONG).show();
                            callSetTips(GameFragment.this, App.tips + 5);
                        }

                        @Override
                        public void onADShow() {
                        }

                        @Override
                        public void onADClick() {
                        }
                    });
                }
                break;
            case R.id.iv_fudai:
                App.fetchRubbishConfig(310);
                // The reward dialog opens only when an unfinished task exists and its level
                // threshold is at or below the current level; otherwise a toast is shown.
                TaskList currentTaskItem = MainActivity.findUnfinishedTask();
                if (currentTaskItem != null && App.parseIntSafe(currentTaskItem.template.guanka_number) <= App.gameLevel) {
                    showRewardDialog(currentTaskItem);
                } else {
                    Toast.makeText(App.getInstance(), "\u9886\u53d6\u6761\u4ef6\u672a\u8fbe\u6210\uff01", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.fl_re_play:
                if (autoPlaying) return;
                // Rebuilds the board from the cached level, clearing all placed answers.
                refreshLevelView();
                break;
            case R.id.fl_how:
                HowDialog.newInstance(getParentFragmentManager()).show();
            default:
                break;
        }
    }

    public final void autoAnswer() {
        // Auto-answer runs on a worker thread. It makes at most as many passes as there are answer
        // tile views, and each pass clicks the next matching tile on the UI thread. The one-second
        // sleep leaves time for the correct-answer flow to play before the next click. The loop
        // ends when autoPlaying is cleared, when no tile matches, or when the activity is gone;
        // hidden tiles are already used and are skipped.
        waitingForAd = false;
        new Thread(() -> {
            for (int i = 0; i < ll_answers.getChildCount(); i++) {
                if (!autoPlaying) break;
                int position = findNextAnswerPosition();
                if (position == -1) {
                    autoPlaying = false;
                    return;
                }
                View view = ll_answers.getLayoutManager().findViewByPosition(position);
                if (view == null) continue;
                tipsPending = true;
                if (view.getVisibility() == View.VISIBLE) {
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        autoPlaying = false;
                        return;
                    }
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    }
                    getActivity().runOnUiThread(view::performClick);
                    SystemClock.sleep(1000);
                }
            }
            autoPlaying = false;
        }).start();
    }

    public final void setTipsCount(int count) {
        // The count is saved through App and the label shows the new value.
        App.setTips(count);
        tv_tips_count.setText(getString(R.string.tips_count, count));
    }

    public final int findNextAnswerPosition() {
        // The expected answer of the selected cell is matched against the answer texts, skipping
        // indices whose 1-based tag is already in the correct tags. Example: answers A, B, A, cell
        // answer A and correct tags {1} give index 2. The result is -1 when no cell is selected,
        // the cell has no answer, or no unused match is left.
        if (gameBoxAdapter.getCurrentPosition() == -1) {
            return -1;
        }
        GameBoxBean bean = gameBoxAdapter.getItem(gameBoxAdapter.getCurrentPosition());
        for (int i = 0; i < answers.size(); i++) {
            if (bean.getAns() != null && !gameBoxAdapter.getCorrectTags().contains(i + 1) && bean.getAns().equals(answers.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final void updateFudaiState() {
        Logger.log("initFudai============");
        // With no unfinished task the button is hidden. When the current level is past the task's
        // threshold, it wobbles and reads as ready to claim; otherwise the label shows the task's
        // level number. Any earlier wobble is cleared first.
        TaskList currentTaskItem = MainActivity.findUnfinishedTask();
        iv_fudai.clearAnimation();
        if (currentTaskItem != null) {
            Logger.log("initFudai22============");
            if (App.gameLevel > App.parseIntSafe(currentTaskItem.template.guanka_number)) {
                Logger.log("initFudai44============");
                startFudaiAnimation();
            } else {
                Logger.log("initFudai55============");
                tv_level_hongbao.setText(getString(R.string.get_lvl_hongbao, currentTaskItem.template.guanka_number));
            }
        } else {
            Logger.log("initFudai33============");
            iv_fudai.setVisibility(View.GONE);
        }
    }

    public final void bindLevelData(WordDto wordDto) {
        if (wordDto == null) {
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                getActivity().finish();
            }
            return;
        }
        // The same list instance is cleared and refilled because GameAdapter holds a reference to
        // it; rows are added in order, each row's items left to right.
        gameBoxes.clear();
        for (List<GameBoxBean> row : wordDto.getGameBox()) {
            for (GameBoxBean boxBean : row) {
                gameBoxes.add(boxBean);
            }
        }
        steps = wordDto.getStep();
        answers = wordDto.getAnswer();
    }

    public final FrameLayout.LayoutParams createBannerLayoutParams() {
        // Full screen width and a height of width / 6.4, rounded; a 1080-pixel-wide screen gives a
        // 169-pixel banner.
        return new FrameLayout.LayoutParams(DimenUtils.getScreenWidth(getActivity()), Math.round(DimenUtils.getScreenWidth(getActivity()) / 6.4f));
    }

    public final void startFudaiAnimation() {
        iv_fudai.setPivotX(iv_fudai.getWidth() / 2);
        iv_fudai.setPivotY(iv_fudai.getHeight() / 2);
        // Rotates from -2 to 2 degrees around the centre, 200 ms each way, reversing forever until
        // updateFudaiState clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(-2, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(100 * 2);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        iv_fudai.startAnimation(rotateAnimation);
        tv_level_hongbao.setText(R.string.get_now);
    }

    public final void showRewardDialog(TaskList currentTaskItem) {
        // The gold comes from the task, and the feed and reward ad flags are on when the level
        // options equal 1; request code 10001 makes onActivityResult play the gold animation when
        // the dialog returns OK.
        RewardDialog rewardDialog = RewardDialog.newInstanceWithAd(
                getParentFragmentManager(),
                currentTaskItem.template.gold,
                false, wordData.getOption().getAdFeed() == 1, wordData.getOption().getAdReward() == 1, () -> {
                }, currentTaskItem.id);


        rewardDialog.setTargetFragment(GameFragment.this, 10001);
        rewardDialog.setWidthScale(0.9f);
        if (App.hasAdConfig()) {
            ADConfig ad = App.pickRandomAd(App.mainConfig.ad.slot4);
            if (ad == null) {
                rewardDialog.show();
                return;
            }
            rewardDialog.showWithAdConfig(ad);
        } else {
            rewardDialog.show();
        }
    }

    public final void refreshLevelView() {
        // Level-gold state is cleared so a new query must fill it. The word is read again from
        // App.wordDto, and a null value finishes the activity.
        resetGuanKaState();
        answeredCount = 0;
        tv_level.setText(Html.fromHtml(getString(R.string.level_desc, App.gameLevel)));
        wordData = App.wordDto;
        if (wordData == null) {
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                getActivity().finish();
            }
            return;
        }
        bindLevelData(wordData);
        // The grid adapter exists only after the first setupGameBox, so the first call only binds
        // data.
        if (gameBoxAdapter != null) {
            gameBoxAdapter.reset(steps);
            gameBoxAdapter.notifyDataSetChanged();
        }
        // A fresh answer adapter is built each time: later calls clear the old tile views and
        // reset the layout manager, while the tile decoration is added only on the first call so
        // it does not stack.
        if (answerAdapter != null) {
            ll_answers.removeAllViews();
            ll_answers.resetLayoutManager();
        } else {
            ll_answers.addItemDecoration(new RecyclerItemDecoration(10, 10, ll_answers.getColumnCount()));
        }
        answerAdapter = new GameAnsAdapter(answers);
        answerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks within 200 ms of each other are dropped unless a tip or auto-answer set
            // tipsPending. The tile submits its text with index + 1, the tag that getCorrectTags
            // and onWordCleared use, and is then hidden.
            if (!tipsPending && ViewUtil.isFastClickWithin(200)) {
                return;
            }
            tipsPending = false;
            if (gameBoxAdapter != null && position != -1) {
                gameBoxAdapter.submitInput(answerAdapter.getItem(position), position + 1);
            }
            view.setVisibility(View.INVISIBLE);
        });
        ll_answers.setAdapter(answerAdapter);
    }

    @Override
    public void onResume() {
        // System UI is hidden, a pending board refresh runs, the banner is reloaded, and the guide
        // is retried once the board exists.
        super.onResume();
        App.hideSystemUi(getActivity());
        refreshIfNeeded();
        loadBannerAd();
        if (gameBoxAdapter != null) {
            showGuide();
        }
    }

    public final void refreshIfNeeded() {
        // The board is rebuilt and the level-gold query is sent for the level's number; the reply
        // fills the fields that showFinishLevel later reads and is dropped if the activity is
        // gone. needRefresh is cleared whether or not it was set.
        if (needRefresh) {
            refreshLevelView();
            MethodManager.getInstance().isShowGuanKaGoldDialog(getActivity(), wordData.getLevel(), new GuankaGoldCallBack() {
                @Override
                public void isGuanKaGoldDialog(boolean isShow, int goldNumber, String levelDialog) {
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    }
                    guanKaGoldMessage = levelDialog;
                    hasGuanKaGold = isShow;
                    guanKaGoldAmount = goldNumber;
                }
            });
        }
        needRefresh = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the auto-answer loop, unless a reward ad is showing.
        if (!waitingForAd) {
            autoPlaying = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The grid's answers are reset and the banner is removed and destroyed, so a back press,
        // which calls this directly, leaves no live banner.
        if (gameBoxAdapter != null) {
            gameBoxAdapter.reset(steps);
        }

        fl_bxxl.removeAllViews();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * Non-null once the guide has been shown, which keeps showGuide from building it again;
     * guideStep counts the guide page being shown.
     */
    public Controller guideController;
    public int guideStep;

    public void showGuide() {
        // A two-page guide highlights the next correct answer tile, then the tips button. Tapping
        // the first highlight clicks that tile and moves to page two; tapping the second clicks
        // tips and removes the guide. Tapping elsewhere is disabled, and the show count for the
        // label is set to 1.
        if (guideController != null) {
            return;
        }
        int position = findNextAnswerPosition();
        if (position == -1) {
            return;
        }
        View answerView = ll_answers.getLayoutManager().findViewByPosition(position);
        // Answer views not laid out yet: onLayoutCompleted tries again once they are.
        if (answerView == null) {
            if (guideController != null)
                guideController.remove();
            return;
        }
        Logger.log("showGuideView=======");
        HighlightOptions.Builder builder = new HighlightOptions.Builder();
        builder.setOnClickListener(clicked -> {
            if (guideStep == 0) {
                answerView.performClick();
                guideController.showPage(++guideStep);
            } else if (guideStep == 1) {
                fl_tips.performClick();
                guideController.remove();
                Toast.makeText(App.getInstance(), "\u4e0b\u9762\u5c31\u770b\u4f60\u7684\u53d1\u6325\u5566\uff01", Toast.LENGTH_LONG).show();
            }
        });
        HighlightOptions options = builder.build();

        GuidePage page = GuidePage.newInstance();
        page.setLayoutRes(R.layout.guide_game_put);
        page.addHighLightWithOptions(answerView, options);
        // A finger animation is placed at the highlighted tile's window position when the page is
        // inflated; page two does the same for the tips button.
        page.setOnLayoutInflatedListener((view1, controller) -> {
            ImageView imageView = view1.findViewById(R.id.iv_hint_point);
            int[] loc = new int[2];
            answerView.getLocationInWindow(loc);
            imageView.setX(loc[0]);
            imageView.setY(loc[1]);
            Glide.with(getActivity()).asGif().diskCacheStrategy(DiskCacheStrategy.DATA).load(
                    R.drawable.finger_anim).into(imageView);
        });
        page.setEverywhereCancelable(false);


        GuidePage page2 = GuidePage.newInstance();
        page2.setLayoutRes(R.layout.guide_game_put);
        page2.addHighLightWithOptions(fl_tips, options);
        page2.setOnLayoutInflatedListener((view1, controller) -> {

            ImageView imageView = view1.findViewById(R.id.iv_hint_point);
            int[] loc = new int[2];
            fl_tips.getLocationInWindow(loc);
            imageView.setX(loc[0]);
            imageView.setY(loc[1]);
            Glide.with(getActivity()).asGif().diskCacheStrategy(DiskCacheStrategy.DATA).load(
                    R.drawable.finger_anim).into(imageView);
        });
        page2.setEverywhereCancelable(false);

        // A failure to show is ignored, so guideController stays null and the next layout or
        // resume tries again.
        try {
            guideController = NewbieGuide.with(this)
                    .setLabel("game_put")
                    .setShowCounts(1)
                    .addGuidePage(page)
                    .addGuidePage(page2)
                    .show();
        } catch (Exception e) {

        }
    }

    /**
     * These static helpers let anonymous callbacks call the fragment's methods through an explicit
     * reference.
     */
    public static void callShowFinish(GameFragment gameFragment) {
        gameFragment.showFinishLevel();
    }

    public static void callAutoAnswer(GameFragment gameFragment) {
        gameFragment.autoAnswer();
    }

    public static void callSetTips(GameFragment gameFragment, int count) {
        gameFragment.setTipsCount(count);
    }

    public static void callUpdateFudai(GameFragment gameFragment) {
        gameFragment.updateFudaiState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come from the reward dialog (10001) and the finish screen (10004). Only OK
        // results with a live view are handled, and the views are bound again first.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (view == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        ButterKnife.bind(this, view);
        switch (requestCode) {
            case 10001:
                // The task list is fetched again and the fudai state updated from it, while the
                // glow is shown and gold flies from it to iv_fudai.
                MethodManager.getInstance().getCurrentGuanKaTask(getActivity(), new CurrentGuanKaCallBack() {
                    @Override
                    public void isCurrentGuanKaTaskInfo(List<TaskList> currentTaskInfo) {
                        MainActivity.currentTaskList = currentTaskInfo;
                        callUpdateFudai(GameFragment.this);
                    }
                });
                iv_glods_blight.setVisibility(View.VISIBLE);
                if (!flyPosInitialized) {
                    flyPosInitialized = true;
                    glodsLocation = new int[2];
                    fudaiLocation = new int[2];
                    iv_glods_blight.getLocationInWindow(glodsLocation);
                    // The start point is moved to the glow's centre; the end point stays at the
                    // fudai view's top-left corner.
                    glodsLocation[0] += iv_glods_blight.getWidth() / 2;
                    glodsLocation[1] += iv_glods_blight.getHeight() / 2;
                    iv_fudai.getLocationInWindow(fudaiLocation);
                }
                App.playGoldAnimation(flowLikeView, iv_glods_blight, glodsLocation, fudaiLocation, () -> {
                    TaskList currentTaskItem = MainActivity.findUnfinishedTask();
                    if (currentTaskItem != null) {
                        if (tv_level_hongbao != null) {
                            tv_level_hongbao.setText(getString(R.string.get_lvl_hongbao, currentTaskItem.template.guanka_number));
                        }
                    }
                });
                break;
            case 10004:
                // The board is marked for refresh on the next resume, and rebuilt now when the
                // finish screen asks for it.
                needRefresh = true;
                if (data.getBooleanExtra("need_refresh", false)) {
                    setupGameBox();
                }
                break;
            default:
                // Any other OK result shows the finish screen for the level just played.
                newLevel = true;
                showFinishLevel();
                break;
        }
    }

    public void loadBannerAd() {
        // Returns early when there is no ad config, no ad is picked for the slot, or the lock
        // check fails.
        if (!App.hasAdConfig()) {
            return;
        }
        adConfig = App.pickRandomAd(App.mainConfig.ad.slot8);
        if (adConfig == null) {
            return;
        }
        if (!App.hasLockConfigOrAd()) {
            return;
        }
        // The last resume's banner is replaced below, so it is destroyed first.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        // Source 4 uses the SDK banner with this fragment as its listener, refreshing every 30
        // seconds; adReceived is reset for the new instance and a request trace is sent. Other
        // sources are loaded into fl_bxxl by ADUtils.
        if (adConfig.sourceId == 4) {
            bannerView = new UnifiedBannerView(getActivity(), adConfig.codeId, this);
            bannerView.setRefresh(30);
            fl_bxxl.removeAllViews();
            fl_bxxl.addView(bannerView, createBannerLayoutParams());
            adReceived = false;
            bannerView.loadAD();
            App.sendAdEventByUrl(adConfig.traceRequest);
        } else {
            fl_bxxl.removeAllViews();
            ADUtils.ADListener adListener = new ADUtils.ADListener() {
                @Override
                public void onAdReady2(View view) {
                    AdListenerKt.onAdReady2(this, view);
                }

                @Override
                public void onAdPresent2() {
                    AdListenerKt.onAdPresent2(this);
                }

                @Override
                public void onAdFailed2() {

                }

                @Override
                public void onClose() {
                }

                @Override
                public void onADShow() {
                    AdListenerKt.onADShow(this);
                }

                @Override
                public void onADClick() {
                    AdListenerKt.onADClick(this);
                }
            };
            ADUtils.loadBannerAdBySource(adConfig, getActivity(), adListener, fl_bxxl);
        }
    }


    public final void resetGuanKaState() {
        // Restores the initial values, so showFinishLevel sees no gold until a new reply arrives.
        hasGuanKaGold = false;
        guanKaGoldAmount = -1;
        guanKaGoldMessage = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
