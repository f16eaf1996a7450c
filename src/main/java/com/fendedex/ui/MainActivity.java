/*
 * Fills the home screen from the backend and the cached user. On each resume it refreshes the user
 * and loads the idle pool, the level tasks and the new-user task; each result fills its views or a
 * static field. showUser paints gold, person, house and job from UserInfoManager and App, and the
 * preference listener re-runs it on every store, between registration in onCreate and removal in
 * onDestroy. Taps go through viewClick, which opens the game, wallet, dialogs and feature pages,
 * and claims such as the idle pool or sign-in end by refreshing the user.
 */
package com.fendedex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.base.FragmentContainerActivity;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.FragmentArgs;
import com.fendedex.bean.GameEvent;
import com.fendedex.bean.Job;
import com.fendedex.fragment.CleanSuccessFragment;
import com.fendedex.fragment.GameFragment;
import com.fendedex.utils.AppUtil;
import com.fendedex.widget.FlowGoldView;
import com.fendedex.widget.HongBaoDialog;
import com.fendedex.widget.Hit2MoreDialog;
import com.fendedex.widget.HousesDialog;
import com.fendedex.widget.LightningButton;
import com.fendedex.widget.SignInDialog;
import com.fendedex.widget.StrokeTextView;
import com.fendedex.widget.UpgradleDialog;
import com.zt.idiom.app.callback.CurrentGuanKaCallBack;
import com.zt.idiom.app.callback.GuaJiTaskCallBack;
import com.zt.idiom.app.callback.NewTaskCallBack;
import com.zt.idiom.app.callback.RiChangTaskCallBack;
import com.zt.idiom.app.callback.SignCallback;
import com.zt.idiom.app.callback.TaskCallBack;
import com.zt.idiom.app.callback.TaskStatusCallBack;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.original.GuaJiList;
import com.zt.idiom.app.entity.original.NewTaskResult;
import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.app.entity.original.UserInfo;
import com.zt.idiom.app.manager.MethodManager;
import com.zt.idiom.app.manager.UserInfoManager;
import com.zt.idiom.app.ui.WalletActivity;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;
import com.zt.idiom.lib_basic.utils.DateUtil;
import com.zt.idiom.lib_basic.utils.SPUtil;
import com.zt.idiom.lib_basic.utils.SchemeUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Home: the user's gold, the idle gold pool, the person and house, the level red packet and the
 * entries to each part. The views are bound by MainActivity_ViewBinding.
 */
public class MainActivity extends AppCompatActivity {
    /** The new-user red packet, shown by the finish screen and then cleared. */
    public static NewTaskResult newTaskResult;
    /** The level tasks, as last loaded. */
    public static List<TaskList> currentTaskList;

    public LightningButton btn_upgrade;
    public StrokeTextView tv_level_hongbao;
    public TextView tv_gold_sum;
    public TextView tv_max_gold;
    public ProgressBar fd_pb;
    public ImageView iv_person_header;
    /**
     * The end point of the idle claim's coin animation: this view's top-left in the window.
     */
    public View iv_gold1;
    /**
     * The feature entries; ad_0 to ad_5 map by position to App.adTypes in viewClick, while ad_6
     * and ad_7 have their own cases.
     */
    public ImageView ad_0, ad_1, ad_2, ad_3, ad_4, ad_5, ad_6, ad_7;
    public View fl_auto_gold;
    public ImageView iv_person;
    public ImageView iv_house;
    public ImageView iv_horse;
    public TextView tv_p_name;
    public View iv_hongbao;
    public ImageView iv_tili_li;
    /**
     * The view that App.playGoldAnimation draws the idle claim's coins in.
     */
    public FlowGoldView flowLikeView;
    public View iv_fudai;
    public View btn_game;
    /**
     * The start point of the coin animation is this view's centre.
     */
    public View iv_glods_blight;
    /** The idle gold pool, as last loaded. */
    public GuaJiList guaJiList;
    /** Shows the user again whenever the user info is stored, as after a dialog's claim has paid. */
    private final SharedPreferences.OnSharedPreferenceChangeListener userStored = (prefs, key) -> showUser();

    /**
     * The first level task not yet claimed, or null when there is none.
     */
    public static TaskList findUnfinishedTask() {
        // Scans in list order and returns the first task whose status is anything other than 2; a
        // null or empty list gives null.
        if (currentTaskList != null) {
            for (TaskList task : currentTaskList) {
                if (task.status != 2) {
                    return task;
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The listener ignores the key, so any store into these preferences repaints the user; it
        // is kept in a field because SharedPreferences holds registered listeners weakly.
        SPUtil.prefs().registerOnSharedPreferenceChangeListener(userStored);
        findViewById(R.id.home_search).setOnClickListener(v -> startActivity(new Intent(this, Search2Activity.class)));
        // Only an Integer extra counts; a missing extra is null and fails the instanceof, so a
        // plain start opens no feature page.
        if (getIntent().getSerializableExtra("type") instanceof Integer) {
            openAdEntry(getIntent().getIntExtra("type", 0));
        }
    }

    @Override
    public void onDestroy() {
        // Removed here so stores made after the screen is gone no longer reach its views.
        SPUtil.prefs().unregisterOnSharedPreferenceChangeListener(userStored);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each load below reports through its own callback and none uses another's result, so
        // their views fill in whatever order the replies come.
        refreshUser();
        MethodManager.getInstance().getGuaJiTask(this, new GuaJiTaskCallBack() {
            @Override
            public void isGuaJiTaskInfo(GuaJiList taskList) {
                showGuaJi(taskList);
            }

            @Override
            public void onfailGuajiTask() {
            }
        });
        MethodManager.getInstance().getCurrentGuanKaTask(this, new CurrentGuanKaCallBack() {
            @Override
            public void isCurrentGuanKaTaskInfo(List<TaskList> taskList) {
                // Stored before showLevelHongbao, which reads it through findUnfinishedTask.
                currentTaskList = taskList;
                showLevelHongbao();
            }
        });
        MethodManager.getInstance().getNewTaskList(this, new NewTaskCallBack() {
            @Override
            public void isNewTaskResult(NewTaskResult result) {
                // Replaces any packet not yet shown; the iv_hongbao tap shows it and clears it.
                newTaskResult = result;
            }
        });
    }

    /** Shows the cached gold at once, then the user's gold as the backend has it. */
    public final void refreshUser() {
        // The cached gold is painted first so the screen is not blank while the request runs.
        showUser();
        MethodManager.getInstance().getUserInfo(this, new TaskStatusCallBack<UserInfo>() {
            @Override
            public void onTaskSuccess(UserInfo userInfo) {
                // Repaints from UserInfoManager rather than from the userInfo argument.
                showUser();
            }

            @Override
            public void onTaskFailure(String message) {
            }
        });
    }

    public final void showGuaJi(GuaJiList taskList) {
        guaJiList = taskList;
        // The bar runs from zero to the template's max gold with the pooled gold as progress, e.g.
        // 300 of 1000 fills it to 30%.
        tv_max_gold.setText(getString(R.string.max_gold, taskList.template.max_gold));
        fd_pb.setMax(taskList.template.max_gold);
        fd_pb.setProgress(taskList.gold);
    }

    public final void showUser() {
        tv_gold_sum.setText(UserInfoManager.getInstance().getUserGold());
        // Drawables are found by name, e.g. person index 3 looks up "ph3" and house index 2 looks
        // up "h2".
        iv_person.setImageResource(AppUtil.getDrawableId(this, "ph" + App.personIndex));
        iv_house.setImageResource(AppUtil.getDrawableId(this, "h" + App.houseIndex));
        Job job = job(App.personIndex);
        // Without a matching job the old name stays on screen.
        if (job != null) {
            tv_p_name.setText(job.getName());
        }
    }

    /** The config's job at a 1-based person index (App.personIndex is the person's), or null. */
    private static Job job(int personIndex) {
        Job current = null;
        if (App.mainConfig != null && App.mainConfig.job != null) {
            for (Job job : App.mainConfig.job) {
                // Job indices start at 0 and person indices at 1, so job index 2 matches person 3;
                // the loop does not break, so the last match wins.
                if (job.getIndex() + 1 == personIndex) {
                    current = job;
                }
            }
        }
        return current;
    }

    /** A slot4 placement for a dialog's ad, or null without an ad config. */
    private static ADConfig slot4Ad() {
        return App.hasAdConfig() ? App.pickRandomAd(App.mainConfig.ad.slot4) : null;
    }

    public final void showLevelHongbao() {
        TaskList task = findUnfinishedTask();
        if (task == null) {
            iv_fudai.setVisibility(View.GONE);
        } else {
            // Shows the level number of that first unclaimed task.
            iv_fudai.setVisibility(View.VISIBLE);
            tv_level_hongbao.setText(getString(R.string.get_lvl_hongbao, task.template.guanka_number));
        }
    }

    /** The sign-in days; its button signs in today, which only an unsigned day of today can. */
    public final void showSignInDialog(List<TaskList> days) {
        SignInDialog dialog = SignInDialog.newInstance(getSupportFragmentManager(), days, App.hasAdConfig(), false, 0);
        // The listener walks every day in the list, not only the tapped one.
        dialog.setRewardListener(intent -> {
            for (TaskList day : days) {
                // A day is claimed only when unsigned and dated today, its date read as
                // yyyy-MM-dd; each such day gets its own completeSignIn call.
                if (day.user_sign_status == 0 && DateUtil.isSameDay(DateUtil.currentTimeMillis(), DateUtil.getMilliseconds(day.user_sign_time, "yyyy-MM-dd"))) {
                    MethodManager.getInstance().completeSignIn(this, day.id, new TaskSuccess<String>() {
                        @Override
                        public void onTaskSuccess(String message) {
                            SystemManager.get().toast(MainActivity.this, message);
                            // Repaints the gold once the reward is paid.
                            refreshUser();
                        }
                    });
                }
            }
        });
        dialog.showWithAdConfig(slot4Ad());
    }

    /** The page of a feature type of App.adTypes, which offers two other types back to home. */
    public final void openAdEntry(int type) {
        // An unknown type opens nothing; the title is read from ad_entry_titles at the matched
        // index, so that array must line up with App.adTypes.
        for (int i = 0; i < App.adTypes.length; i++) {
            if (App.adTypes[i] == type) {
                FragmentArgs args = new FragmentArgs();
                args.put("title", getResources().getStringArray(R.array.ad_entry_titles)[i]);
                args.put("type", type);
                startActivity(new Intent(this, FragmentContainerActivity.class)
                        .putExtra("className", CleanSuccessFragment.class.getName()).putExtra("args", args));
            }
        }
    }

    /** Each bound id opens its part. */
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_game:
                Intent game = new Intent(this, FragmentContainerActivity.class);
                game.putExtra("className", GameFragment.class.getName());
                startActivity(game);
                break;
            case R.id.iv_person_header:
                Bundle bundle = new Bundle();
                // The wallet is opened with the current game level.
                bundle.putInt("currentGk", App.gameLevel);
                SchemeUtil.start(this, WalletActivity.class, bundle);
                break;
            case R.id.iv_person:
            case R.id.iv_house:
                // 0 opens the dialog for the person, 1 for the house.
                HousesDialog.newInstance(getSupportFragmentManager(), v.getId() == R.id.iv_person ? 0 : 1).show();
                break;
            case R.id.fl_auto_gold:
                // Nothing happens until onResume's pool load has arrived.
                if (guaJiList != null) {
                    // Sends the pooled gold and the pool id; on success the returned pool repaints
                    // the bar before the coins fly.
                    MethodManager.getInstance().completeGuaJiTask(this, guaJiList.gold, guaJiList.id, new TaskSuccess<GuaJiList>() {
                        @Override
                        public void onTaskSuccess(GuaJiList taskList) {
                            showGuaJi(taskList);
                            int[] start = new int[2];
                            int[] end = new int[2];
                            iv_glods_blight.getLocationInWindow(start);
                            // Centre of the glow view: its window position plus half its size,
                            // e.g. (100, 400) with size 60×40 gives (130, 420).
                            start[0] += iv_glods_blight.getWidth() / 2;
                            start[1] += iv_glods_blight.getHeight() / 2;
                            iv_gold1.getLocationInWindow(end);
                            // The gold refresh runs only when the animation calls back.
                            App.playGoldAnimation(flowLikeView, iv_glods_blight, start, end, () -> refreshUser());
                        }
                    });
                }
                break;
            case R.id.iv_qiandao:
                // The sign-in days are fetched first and the dialog opens with them.
                MethodManager.getInstance().getSignIn(this, new SignCallback() {
                    @Override
                    public void isSignCallback(List<TaskList> signtaskList) {
                        showSignInDialog(signtaskList);
                    }
                });
                break;
            case R.id.iv_tasks:
                MethodManager.getInstance().getTaskList(this, new RiChangTaskCallBack() {
                    // Only the house-upgrade report is handled here: it refreshes the gold.
                    @Override
                    public void isUpHouseTask(int getgold) {
                        refreshUser();
                    }
                });
                break;
            case R.id.ad_0:
            case R.id.ad_1:
            case R.id.ad_2:
            case R.id.ad_3:
            case R.id.ad_4:
            case R.id.ad_5:
                // indexOf gives the tapped view's position, so ad_0 to ad_5 take App.adTypes[0] to
                // [5]; adTypes must have at least six entries.
                openAdEntry(App.adTypes[Arrays.asList(ad_0, ad_1, ad_2, ad_3, ad_4, ad_5).indexOf(v)]);
                break;
            case R.id.ad_6:
                startActivity(new Intent(this, MainAdActivity.class).putExtra("placeId", App.mainConfig.bx.placeId));
                break;
            case R.id.ad_7:
                Hit2MoreDialog.newInstance(getSupportFragmentManager(), App.hasAdConfig())
                        .showWithAd(slot4Ad());
                break;
            case R.id.btn_upgrade:
                // The job the upgrade reaches, as the finish screen shows a job reached.
                GameEvent event = new GameEvent();
                event.setType(1);
                // Looks one person ahead, so the event carries the level of the next job; without
                // that job the level stays unset.
                Job job = job(App.personIndex + 1);
                if (job != null) event.setLevel(job.getLevel());
                MethodManager.getInstance().getUpHouseTaskList(this, new TaskCallBack() {
                    @Override
                    public void isUpHouseCallback(int index, String adId) {
                        // The ad id arrives as text and is turned into an int by App.parseIntSafe.
                        UpgradleDialog.newInstance(getSupportFragmentManager(), index, event, App.hasAdConfig(), App.hasAdConfig(), App.parseIntSafe(adId))
                                .showWithAd(slot4Ad());
                    }
                });
                break;
            case R.id.iv_hongbao:
                // Shown once, as the finish screen shows it.
                if (newTaskResult != null) {
                    HongBaoDialog.newInstanceWithListener(getSupportFragmentManager(), newTaskResult.template.gold, false, App.hasAdConfig(), App.hasAdConfig(), () -> {
                    }, newTaskResult.id).showWithAd(slot4Ad());
                    newTaskResult = null;
                }
                break;
            default:
                break;
        }
    }
}
