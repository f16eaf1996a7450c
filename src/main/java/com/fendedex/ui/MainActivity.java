package com.fendedex.ui;

import android.content.Intent;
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
import com.fendedex.bean.Job;
import com.fendedex.utils.AppUtil;
import com.fendedex.widget.FlowGoldView;
import com.fendedex.widget.LightningButton;
import com.fendedex.widget.StrokeTextView;
import com.zt.idiom.app.callback.CurrentGuanKaCallBack;
import com.zt.idiom.app.callback.GuaJiTaskCallBack;
import com.zt.idiom.app.callback.TaskStatusCallBack;
import com.zt.idiom.app.entity.original.GuaJiList;
import com.zt.idiom.app.entity.original.NewTaskResult;
import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.app.entity.original.UserInfo;
import com.zt.idiom.app.manager.MethodManager;
import com.zt.idiom.app.manager.UserInfoManager;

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
    public View iv_gold1;
    public ImageView ad_0, ad_1, ad_2, ad_3, ad_4, ad_5, ad_6, ad_7;
    public View fl_auto_gold;
    public ImageView iv_person;
    public ImageView iv_house;
    public ImageView iv_horse;
    public TextView tv_p_name;
    public View iv_hongbao;
    public ImageView iv_tili_li;
    public FlowGoldView flowLikeView;
    public View iv_fudai;
    public View btn_game;
    public View iv_glods_blight;

    /**
     * The first level task not yet claimed, or null when there is none.
     */
    public static TaskList findUnfinishedTask() {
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
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
        MethodManager.getInstance().getUserInfo(this, new TaskStatusCallBack<UserInfo>() {
            @Override
            public void onTaskSuccess(UserInfo userInfo) {
                showUser();
            }

            @Override
            public void onTaskFailure(String message) {
            }
        });
        MethodManager.getInstance().getGuaJiTask(this, new GuaJiTaskCallBack() {
            @Override
            public void isGuaJiTaskInfo(GuaJiList taskList) {
                tv_max_gold.setText(getString(R.string.max_gold, taskList.template.max_gold));
                fd_pb.setMax(taskList.template.max_gold);
                fd_pb.setProgress(taskList.gold);
            }

            @Override
            public void onfailGuajiTask() {
            }
        });
        MethodManager.getInstance().getCurrentGuanKaTask(this, new CurrentGuanKaCallBack() {
            @Override
            public void isCurrentGuanKaTaskInfo(List<TaskList> taskList) {
                currentTaskList = taskList;
                showLevelHongbao();
            }
        });
    }

    public final void showUser() {
        tv_gold_sum.setText(UserInfoManager.getInstance().getUserGold());
        iv_person.setImageResource(AppUtil.getDrawableId(this, "ph" + App.personIndex));
        iv_house.setImageResource(AppUtil.getDrawableId(this, "h" + App.houseIndex));
        if (App.mainConfig != null && App.mainConfig.job != null) {
            for (Job job : App.mainConfig.job) {
                if (job.getIndex() + 1 == App.personIndex) {
                    tv_p_name.setText(job.getName());
                }
            }
        }
    }

    public final void showLevelHongbao() {
        TaskList task = findUnfinishedTask();
        if (task == null) {
            iv_fudai.setVisibility(View.GONE);
        } else {
            iv_fudai.setVisibility(View.VISIBLE);
            tv_level_hongbao.setText(getString(R.string.get_lvl_hongbao, task.template.guanka_number));
        }
    }

    /** Each bound id opens its part; the parts not in yet do nothing. */
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_game:
                Intent game = new Intent(this, FragmentContainerActivity.class);
                game.putExtra("className", "com.fendedex.fragment.GameFragment");
                startActivity(game);
                break;
            case R.id.btn_upgrade:
            case R.id.iv_person_header:
            case R.id.iv_person:
            case R.id.iv_house:
            case R.id.iv_hongbao:
            case R.id.fl_auto_gold:
            case R.id.iv_qiandao:
            case R.id.iv_tasks:
            case R.id.ad_0:
            case R.id.ad_1:
            case R.id.ad_2:
            case R.id.ad_3:
            case R.id.ad_4:
            case R.id.ad_5:
            case R.id.ad_6:
            case R.id.ad_7:
            default:
                break;
        }
    }
}
