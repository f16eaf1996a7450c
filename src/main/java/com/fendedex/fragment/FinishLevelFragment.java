/*
 * Runs the screen shown after a level is finished. init reads the arguments, may open upgrade or
 * HongBao dialogs, adds the bottom and title child fragments, fills in the finished-level text and
 * the upcoming job and house events, and then calls updateGold. updateGold either opens the gold
 * dialog or completes a task, depending on levelUpPending, goldDialogEnabled, guankaIndex and
 * levelTag. Those four fields are set earlier by init, showUpgradeDialogs, showHongBaoDialog and
 * the onWordLoaded callback, so the order of these calls matters. Dialogs target this fragment
 * with request code 10001 or 10003. onActivityResult turns their RESULT_OK into a coin animation
 * toward the title's gold icon.
 */
package com.fendedex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.base.GetLevelView;
import com.fendedex.base.LevelPresenter;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.BaseFragment;
import com.fendedex.bean.GameEvent;
import com.fendedex.bean.House;
import com.fendedex.bean.Job;
import com.fendedex.bean.WordDesc;
import com.fendedex.bean.WordDto;
import com.fendedex.ui.MainActivity;
import com.fendedex.utils.AppUtil;
import com.fendedex.utils.BitmapUtil;
import com.fendedex.utils.DimenUtils;
import com.fendedex.utils.Logger;
import com.fendedex.utils.SoundUtil;
import com.fendedex.utils.ViewUtil;
import com.fendedex.widget.FlowGoldView;
import com.fendedex.widget.GoldDialog;
import com.fendedex.widget.HongBaoDialog;
import com.fendedex.widget.HongBaoDialog2;
import com.fendedex.widget.UpgradleDialog;
import com.fendedex.widget.WordDialog;
import com.zt.idiom.app.callback.GuankaGoldCallBack;
import com.zt.idiom.app.callback.TaskCallBack;
import com.zt.idiom.app.entity.original.NewTaskResult;
import com.zt.idiom.app.manager.MethodManager;
import com.zt.idiom.app.ui.WithdrawActivity;

import ad.listener.NoOpAdShowListener;

import top.limuyang2.ldialog.base.OnDialogDismissListener;

public class FinishLevelFragment extends BaseFragment implements GetLevelView {

    @BindView(R.id.iv_event1)
    public ImageView iv_event1;
    @BindView(R.id.iv_event2)
    public ImageView iv_event2;
    @BindView(R.id.tv_left_next_count)
    public TextView tv_left_next_count;
    @BindView(R.id.tv_event1)
    public TextView tv_event1;
    @BindView(R.id.tv_event2)
    public TextView tv_event2;
    @BindView(R.id.tv_words_desc)
    public TextView tv_words_desc;
    @BindView(R.id.fl_event1)
    public View fl_event1;
    @BindView(R.id.fl_event2)
    public View fl_event2;
    @BindView(R.id.fl_mid)
    public LinearLayout fl_mid;
    @BindView(R.id.iv_shandian)
    public View iv_shandian;
    @BindView(R.id.fl_words_desc)
    public View fl_words_desc;
    @BindView(R.id.flowLikeView)
    public FlowGoldView flowLikeView;

    @BindView(R.id.iv_glods_blight)
    public View iv_glods_blight;
    public BottomBXXLFragment bottomFragment;
    /**
     * Window coordinates for the coin animation, filled once and then reused. The start is the
     * centre of iv_glods_blight and the end is the top-left corner of the title fragment's gold
     * icon.
     */
    public int[] startLocation ;
    public int[] endLocation ;

    /**
     * Set on the first animated result, so later results reuse the first positions even if the
     * views have moved since.
     */
    public boolean locationCached;
    public TitleFragment titleFragment;
    /**
     * Starts from the "param_is_get_gold" argument and may be overwritten by the callback in
     * onWordLoaded. When it is false, showGoldDialog returns without showing anything.
     */
    public boolean goldDialogEnabled;
    /**
     * False until the first onAttach. After that, each attach reruns the level flow in onAttach.
     */
    public boolean attachedOnce;
    /**
     * Gold amount of the last task result shown by showHongBaoDialog. The follow-up HongBaoDialog2
     * displays it.
     */
    public int rewardGold;

    // Level-driven UI info
    public boolean needGetLevel;
    /**
     * Stays -1 until the onWordLoaded callback or setLevelInfo supplies a value. updateGold passes
     * it on unchanged.
     */
    public int guankaIndex = -1;
    /**
     * Ad id string. updateGold converts it with App.parseIntSafe and showGoldDialog passes it on
     * as is.
     */
    public String levelTag;
    public WordDto currentWord;
    /**
     * Replaced each time the words popup is opened.
     */
    public FlexboxLayout answersLayout;
    public boolean levelUpPending; // when true, updateGold completes the task instead of showing the gold dialog

    // Creates the fragment with its arguments
    public static FinishLevelFragment newInstance(boolean needGetLevel, WordDto currentWord, boolean isGetGold) {
        // The bundle keys here must match the ones init reads back.
        FinishLevelFragment f = new FinishLevelFragment();
        Bundle args = new Bundle();
        args.putBoolean("param_need_get_level", needGetLevel);
        args.putParcelable("param_current_word_dto", currentWord);
        args.putBoolean("param_is_get_gold", isGetGold);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onWordLoaded(WordDto wordDto) {
        App.wordDto = wordDto;
        if (wordDto == null){
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                getActivity().finish();
            }
            return;
        }
        MethodManager.getInstance().isShowGuanKaGoldDialog(getActivity(), wordDto.getLevel(), new GuankaGoldCallBack() {
            @Override
            public void isGuanKaGoldDialog(boolean isGuanKaGoldDialog, int index, String adid) {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    levelTag = adid;
                    goldDialogEnabled = isGuanKaGoldDialog;
                    guankaIndex = index;
                }
            }
        });
    }

    /**
     * Runs once from the popup's global layout listener, after the arrows have a measured width.
     * The left margin equals the anchor's screen X minus 16dp, plus half the anchor width, minus
     * half the arrow width. For example, an anchor at x=200 that is 100px wide, a 20px arrow and
     * 16dp=48px give 200-48+50-10=192. The up arrow shows when the popup sits below the anchor,
     * and the down arrow when it sits above.
     */
    public final void alignArrows(PopupWindow popupWindow, View contentView,View anchor) {
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow =contentView.findViewById(R.id.down_arrow);
        // 获取弹窗相对于屏幕的位置
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);

        int popupScreenX = location[0]; // 弹窗在屏幕上的绝对X坐标

        // 获取锚点（按钮）在屏幕上的位置
        anchor.getLocationOnScreen(location);
        int anchorScreenX = location[0];

        // 计算箭头的左边距，使箭头对准锚点中心
        int arrowOffset = (anchorScreenX - DimenUtils.dpToPx(getContext(), 16.0F)) + (anchor.getWidth() / 2) - (upArrow.getWidth() / 2);

        // 根据弹窗显示的位置（上/下），选择显示哪个箭头，并设置两个箭头的外边距
        upArrow.setVisibility(popupWindow.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
        downArrow.setVisibility(!popupWindow.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
        ((RelativeLayout.LayoutParams) upArrow.getLayoutParams()).leftMargin = arrowOffset;
        ((RelativeLayout.LayoutParams) downArrow.getLayoutParams()).leftMargin = arrowOffset;
    }

    // Shows the upgrade dialog for end events with opt 1 when the level is not fetched
    public final void showUpgradeDialogs() {
        // Falls back to the globally stored word. If that is also null, the activity is finished
        // and levelUpPending is left unchanged.
        if (currentWord == null) {
            currentWord = App.wordDto;
            if (currentWord == null) {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    getActivity().finish();
                }
                return;
            }
        }
        if (!needGetLevel) {
            // Set before the option checks, so updateGold completes the task even when no upgrade
            // dialog opens.
            levelUpPending = true;
            if (currentWord.getOption() == null || currentWord.getOption().getEnd() == null) {
                return;
            }
            // Each end event with opt 1 makes its own task-list request, so several such events
            // can open several dialogs.
            for (GameEvent event : currentWord.getOption().getEnd()) {
                if (event.getOpt() != 1) {
                    continue;
                }
                MethodManager.getInstance().getUpHouseTaskList(getActivity(), new TaskCallBack() {
                    @Override
                    public void isUpHouseCallback(int index, String adId) {
                        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                            // The ad flags are true only when the option value equals 1. Request
                            // code 10001 means a RESULT_OK from this dialog plays the coin
                            // animation.
                            UpgradleDialog upgradleDialog = UpgradleDialog.newInstance(getParentFragmentManager(), index, event,
                                    currentWord.getOption().getAdFeed() == 1, currentWord.getOption().getAdReward() == 1,
                                    App.parseIntSafe(adId));
                            upgradleDialog.setTargetFragment(FinishLevelFragment.this, 10001);
                            upgradleDialog.setWidthScale(0.85f);
                            upgradleDialog.setDismissListener(new OnDialogDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                            // The same pattern is used for every dialog here: with an ad config, a
                            // random slot4 ad is attached, and a null pick falls back to a plain
                            // show.
                            if (App.hasAdConfig()) {
                                ADConfig ad = App.pickRandomAd(App.mainConfig.ad.slot4);
                                if (ad == null) {
                                    upgradleDialog.show();
                                    return;
                                }
                                upgradleDialog.showWithAd(ad);
                            } else {
                                upgradleDialog.show();
                            }
                        }
                    }
                });
            }
        } else {
            levelUpPending = false;
        }
    }

    /**
     * Loads the word data for the current game level.
     */
    public void requestLevel() {
        // A new presenter is created on each call, and the loaded word comes back through
        // onWordLoaded.
        LevelPresenter presenter = new LevelPresenter();
        presenter.attachView(this);
        presenter.loadWord(0,App.gameLevel);
    }

    /**
     * Type 1 is drawn as a job and any other type as a house. The drawable name uses the found
     * index plus 1, or 1 when nothing is found; for example, a job with index 2 gives "ph3". House
     * images are decoded at 24 by 24 and transformed before display. The level text is rendered as
     * HTML.
     */
    public final void bindEvent(GameEvent evt, ImageView iv, TextView tv) {
        int resource;
        if (evt.getType() == 1) {
            Job job = App.getJob(evt.getLevel());
            int index = job != null ? job.getIndex() + 1 : 1;
            resource = AppUtil.getDrawableId(getContext(), "ph" + index);
            iv.setImageResource(resource);
        } else {
            House h = App.getHouse(evt.getLevel());
            int index = h != null ? h.getIndex() + 1 : 1;
            resource = AppUtil.getDrawableId(getContext(), "h" + index);
            Bitmap decode = BitmapUtil.decodeBitmap(getContext(), resource, 24, 24);
            Bitmap res = BitmapUtil.transformBitmap(decode);
            iv.setImageBitmap(res);
        }
        tv.setText(Html.fromHtml(getString(R.string.level_desc, evt.getLevel())));
    }

    @Override
    public void init() {
        // Parse arguments
        needGetLevel = getArguments().getBoolean("param_need_get_level");
        currentWord = getArguments().getParcelable("param_current_word_dto");
        goldDialogEnabled = getArguments().getBoolean("param_is_get_gold");
        // Runs before updateGold at the end of init because it sets levelUpPending, which
        // updateGold reads.
        showUpgradeDialogs();
        // Set up child fragments
        bottomFragment = BottomBXXLFragment.newInstance(true);
        titleFragment = TitleFragment.newInstance();
        // Both children go into the parent fragment manager. Only the title transaction tolerates
        // state loss.
        getParentFragmentManager().beginTransaction().add(R.id.fl_bxxl, bottomFragment).commit();
        getParentFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.fl_title, titleFragment).commitAllowingStateLoss();

        // Bind initial UI
        bindWordInfo(currentWord);

        // If needed, fetch latest level info
        if (needGetLevel) {
            // The global level is raised before loading, so the presenter loads the word for the
            // new level.
            App.upgradeGameLevel();
            requestLevel();
        }

        // Only after level 1, with a pending task result and an ad config. levelUpPending is
        // forced true, so updateGold completes the task instead of showing the gold dialog.
        if (App.gameLevel > 1 && MainActivity.newTaskResult != null && App.hasAdConfig()) {
            showHongBaoDialog(MainActivity.newTaskResult);
            levelUpPending = true;
        }
        updateGold();
    }

    public void bindWordInfo(WordDto dto) {
        if (dto == null) return;
        // This runs before init raises the level. For example, with gameLevel 8 it shows 8 when
        // the level will be fetched and 7 otherwise.
        int level = this.needGetLevel ? App.gameLevel : App.gameLevel - 1;
        tv_words_desc.setText(getString(R.string.cgltls_finish, level));

        // Display events if available
        if (!App.getChannel().contains("VIVO") && dto.getOption()!=null) {
            String text = null;
            int count;
            if (dto.getOption().getEvt1() != null) {
                count = dto.getOption().getEvt1().getLevel();
                if (dto.getOption().getEvt1().getType() == 1) {
                    // The remaining count is the event level minus the shown level; for example,
                    // event level 10 at level 7 gives 3. Only evt1 drives this text.
                    count = count - level;
                    text = getString(R.string.next_person_lvl, count);
                } else {
                    count = count - level;
                    text = getString(R.string.next_house_lvl, count);
                }
                bindEvent(dto.getOption().getEvt1(), iv_event1, tv_event1);
                if (dto.getOption().getEvt2() != null) {
                    bindEvent(dto.getOption().getEvt2(), iv_event2, tv_event2);
                } else {
                    fl_event2.setVisibility(View.GONE);
                    tv_event2.setVisibility(View.GONE);
                }
            } else {
                fl_event1.setVisibility(View.GONE);
                tv_event1.setVisibility(View.GONE);
                fl_event2.setVisibility(View.GONE);
                tv_event2.setVisibility(View.GONE);
            }
            // When evt1 is null, text is still null here, so the label is cleared.
            tv_left_next_count.setText(text);
        } else {
            fl_mid.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.finish_level_fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Only RESULT_OK results are handled, and only while the activity is alive. The work
            // is posted to the UI thread.
            if (resultCode == Activity.RESULT_OK && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                this.getActivity().runOnUiThread(() -> {
                    // 10001 comes from the gold, upgrade and word dialogs, and 10003 from the
                    // HongBao dialogs.
                    if (requestCode == 10001 || requestCode == 10003) {
                        iv_glods_blight.setVisibility(View.VISIBLE);
                        // The activity is checked again because the posted runnable may run after
                        // it has begun finishing.
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                            titleFragment.refreshUserInfo();
                            return;
                        }
                        // Get location of the gold icon for animation source and view destination
                        if (!locationCached) {
                            locationCached = true;
                            startLocation = new int[2];
                            endLocation = new int[2];
                            // startLocation is based on the gold icon in this view
                            iv_glods_blight.getLocationInWindow(startLocation);
                            // Shifts the start point from the icon's top-left corner to its
                            // centre.
                            startLocation[0] += iv_glods_blight.getWidth() / 2;
                            startLocation[1] += iv_glods_blight.getHeight() / 2;
                            titleFragment.getIvAllGold().getLocationInWindow(endLocation);
                        }

                        App.playGoldAnimation(flowLikeView, iv_glods_blight, startLocation, endLocation, () -> {
                            SoundUtil.playSound(5, 0);
                            titleFragment.refreshUserInfo();
                            // Only a 10003 result with an ad config chains a HongBaoDialog2. That
                            // dialog also targets 10003, so its own RESULT_OK replays the
                            // animation.
                            if (App.hasAdConfig() && requestCode == 10003) {
                                HongBaoDialog2 followUpDialog = HongBaoDialog2.newInstanceWithListener(getParentFragmentManager(), rewardGold, currentWord.getOption().getAdFeed() == 1, currentWord.getOption().getAdReward() == 1, NoOpAdShowListener.INSTANCE);
                                followUpDialog.setRewardListener(new HongBaoDialog2.RewardListener() {
                                    @Override
                                    public void onReward(int currentGk) {
                                        App.fetchRubbishConfig(309);
                                        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                            Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("currentGk", currentGk);
                                            intent.putExtras(bundle);
                                            // Request code 12345 matches no branch above, so its
                                            // result only reaches showSplashAd.
                                            startActivityForResult(intent, 12345);
                                        }
                                    }
                                });
                                followUpDialog.setTargetFragment(this, 10003);
                                followUpDialog.setWidthScale(0.9f);
                                if (App.hasAdConfig()) {
                                    ADConfig ad = App.pickRandomAd(App.mainConfig.ad.slot4);
                                    if (ad == null) {
                                        followUpDialog.show();
                                        return;
                                    }
                                    followUpDialog.showWithAd(ad);
                                } else {
                                    followUpDialog.show();
                                }
                            }
                        });
                    }

                    // No dialog created in this fragment uses 10002.
                    if (requestCode == 10002) {
                        titleFragment.refreshUserInfo();
                        SoundUtil.playSound(8, 0);
                    }
                    // Called for every RESULT_OK code, right after the animation has been
                    // scheduled.
                    App.showSplashAd(getActivity(), requestCode, getParentFragmentManager());
                });
            }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (attachedOnce){
            showUpgradeDialogs();
            bindWordInfo(currentWord);
            if (needGetLevel) {
                App.upgradeGameLevel();
                requestLevel();
            }
            updateGold();
            if (bottomFragment!=null){
                Logger.debug("onAttach===========");
                bottomFragment.showBottomAd();
            }
        }else{
            attachedOnce = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Prevents a stale true from reaching the next updateGold when showUpgradeDialogs returns
        // early.
        clearPending();
    }

    public final void clearPending() {
        // Reset the pending level-up flag
        levelUpPending = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        App.hideSystemUi(getActivity());
        super.onResume();
        if (titleFragment!=null){
            titleFragment.onResume();
        }
    }

    // Configure level info
    public void setLevelInfo(int levelIndex, String tag) {
        this.guankaIndex = levelIndex;
        this.levelTag = tag;
    }

    // Sets whether the level needs to be fetched
    public void setNeedGetLevel(boolean need) {
        this.needGetLevel = need;
    }

    // Sets the level flag and the current word
    public void setArgs(boolean needGetLevel,  WordDto currentWord) {
        this.needGetLevel = needGetLevel;
        this.currentWord = currentWord;
    }

    /**
     * When pending, the parsed levelTag, the global level and guankaIndex go to App.completeTask.
     * Otherwise the gold dialog may open.
     */
    public final void updateGold() {
        if (!levelUpPending) {
             showGoldDialog(App.gameLevel, guankaIndex, levelTag);
        } else {
            App.completeTask(App.parseIntSafe(levelTag), getActivity(), App.gameLevel, guankaIndex, false, 1);
        }
    }

    /**
     * Needs currentWord and its option to be non-null. The dialog's flag is true when getFbNum is
     * greater than 1.
     */
    public final void showGoldDialog(int gameLevel,int guankaIndex,String adId) {
        Logger.debug("updateLevel22============" + goldDialogEnabled);
        if (!goldDialogEnabled) {
            return;
        }
        GoldDialog goldDialog = GoldDialog.newInstance(getParentFragmentManager(),gameLevel,guankaIndex,adId,currentWord.getOption().getFbNum()>1,currentWord.getOption().getAdFeed() == 1,currentWord.getOption().getAdReward() == 1);
        goldDialog.setTargetFragment(FinishLevelFragment.this,10001);
        goldDialog.setWidthScale(0.9f);
        if (App.hasAdConfig()) {
            ADConfig ad = App.pickRandomAd(App.mainConfig.ad.slot4);
            if (ad == null) {
                goldDialog.show();
                return;
            }
            goldDialog.showWithAd(ad);
        } else {
            goldDialog.show();
        }
    }

    @OnClick({R.id.fl_words_desc, R.id.iv_next, R.id.iv_home})
    public void viewClick(View v) {
        if (ViewUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_words_desc:
                showWordsDescPopup(fl_words_desc,new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        Toast.makeText(App.getInstance(),"点击到弹窗内容",Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.iv_home:
                getActivity().finish();
                startActivity(MainActivity.class);
                break;
            case R.id.iv_next:
                if (titleFragment != null) {
                    titleFragment.playTiliAnimation(iv_shandian, () -> {
                        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                            try {
                                if (getTargetFragment() !=null){
                                    Intent data = new Intent();
                                    data.putExtra("need_refresh",needGetLevel);
                                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,data);
                                }
                                getParentFragmentManager().popBackStack();
                            } catch (Exception ignore) {
                            }
                        }
                    });
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }
    public final void showHongBaoDialog(NewTaskResult taskResult) {
            // The gold shown comes from the passed result, while rewardGold is read from the
            // static result, which is the same object when init calls this.
            HongBaoDialog hongBaoDialog = HongBaoDialog.newInstanceWithListener(getParentFragmentManager(),taskResult.template.gold,false,currentWord.getOption().getAdFeed() == 1,currentWord.getOption().getAdReward() == 1, () -> {

            },taskResult.id);
            rewardGold = MainActivity.newTaskResult.template.gold;
            // Cleared so that later calls to init do not show the same task result again.
            MainActivity.newTaskResult = null;
            hongBaoDialog.setTargetFragment(FinishLevelFragment.this, 10003);
            hongBaoDialog.setWidthScale(0.9f);
            if (App.hasAdConfig()) {
                ADConfig ad = App.pickRandomAd(App.mainConfig.ad.slot4);
                if (ad == null) {
                    hongBaoDialog.show();
                    return;
                }
                hongBaoDialog.showWithAd(ad);
            } else {
                hongBaoDialog.show();
            }
    }
    /**
     * Lists each idiom of currentWord in the popup. Tapping a row opens a WordDialog with the
     * explanation at the same index, so getIdiomExp must be at least as long as getIdiom. The
     * popup is shown first and the rows are added afterwards. A null word leaves the list empty.
     */
    public PopupWindow showWordsDescPopup(View anchor, View.OnClickListener listener) {
        // 1. Inflate the popup view
        View contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_words_desc, null);
        answersLayout = contentView.findViewById(R.id.ll_answers);
        // 2. Create the PopupWindow
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false); // Not focusable, so it doesn't steal focus from the parent view

        // Listen for popup layout completion to align the arrows relative to the anchor
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself after the first layout, so the arrows are aligned
                // only once.
                alignArrows(popupWindow, contentView,anchor);
                // Remove the listener to ensure this logic runs only once
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // 3. Set a background so that touches outside dismiss the popup
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // With a non-null background set above, touches outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the popup handle the touch normally
                return false;
            }
        });

        // 4. Show the popup below the anchor
        popupWindow.showAsDropDown(anchor);
        answersLayout.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (currentWord == null) {
            return popupWindow;
        }
        for (int i = 0; i < currentWord.getIdiom().size(); i++) {
            String word = currentWord.getIdiom().get(i);
            WordDesc wordDesc = currentWord.getIdiomExp().get(i);
            View button = inflater.inflate(R.layout.item_word_desc, null);
            button.setId(View.generateViewId());
            button.setOnClickListener(v -> {
                WordDialog wordDialog =  WordDialog.newInstance(getParentFragmentManager(),wordDesc);
                wordDialog.setTargetFragment(FinishLevelFragment.this,10001);
                wordDialog.setWidthScale(0.9f);
                wordDialog.show();
            });
            TextView tvWord = button.findViewById(R.id.tv_word);
            tvWord.setText(word);
            button.setLayoutParams(params);
            answersLayout.addView(button);

        }
        return popupWindow;
    }
}
