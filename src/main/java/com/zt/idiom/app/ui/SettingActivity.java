/*
 * Runs the settings screen: clearing the cache behind a storage permission, binding or unbinding a
 * WeChat account, opening the about page and checking for an update. Every button goes through the
 * one onClick, which dispatches on view id. Account changes travel as a UserInfoEvent on the Otto
 * bus. This activity both posts and receives that event, so it stays registered from onCreate
 * until onDestroy. Button labels show the bind state, the cache size in megabytes and the version
 * name.
 */
package com.zt.idiom.app.ui;

import basic.ui.dialog.view.callback.DialogViewCallback;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Subscribe;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.body.BasicBody;
import com.zt.idiom.app.entity.event.UserInfoEvent;
import com.zt.idiom.app.entity.original.UpdateResult;
import com.zt.idiom.app.manager.MethodManager;
import com.zt.idiom.app.manager.UserInfoManager;
import com.zt.idiom.app.presenter.AppPresenter;
import com.zt.idiom.app.utils.LoginUtils;
import com.zt.idiom.app.utils.UpDateUitls;
import com.zt.idiom.lib_basic.component.BasicActivity;
import com.zt.idiom.lib_basic.component.BasicDialog;
import com.zt.idiom.lib_basic.config.DialogConfig;
import com.zt.idiom.lib_basic.manager.impl.OttoManager;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;
import com.zt.idiom.lib_basic.utils.DensityUtil;
import com.zt.idiom.lib_basic.utils.PermissionsUtil;
import com.zt.idiom.lib_basic.utils.SchemeUtil;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.ActivitySetingBinding;
import com.zt.idiom.library.databinding.DialogClearCacheBinding;

import org.jetbrains.annotations.NotNull;

public class SettingActivity extends BasicActivity implements View.OnClickListener {


    public ActivitySetingBinding mBinding;

    @Override
    public int getContentLayout() {
        return R.layout.activity_seting;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any click can run, because the unbind path posts a UserInfoEvent back
        // to this same activity.
        OttoManager.get().register(this);
        mBinding = (ActivitySetingBinding) getBindView();
        setToolBarTitle("设置");
        ViewUtil.setOnClick(mBinding.btnClearCache, this);
        ViewUtil.setOnClick(mBinding.btnBindWechat, this);
        ViewUtil.setOnClick(mBinding.btnAbout, this);
        ViewUtil.setOnClick(mBinding.btnCheckUpdate, this);
        // An empty WeChat open id means no account is bound, so the button offers binding;
        // otherwise it offers unbinding.
        ViewUtil.setText(mBinding.btnBindWechat, TextUtils.isEmpty(UserInfoManager.getInstance().getWxOpenId())?"绑定账号" : "解绑账号");
        ViewUtil.setText(mBinding.btnClearCache, SystemManager.get().getCacheSize(this) + "M");
        ViewUtil.setText(mBinding.btnCheckUpdate, "V" + SystemManager.get().getVersionName(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OttoManager.get().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_clear_cache) {
            // Request code 111 must match the check in onRequestPermissionsResult, which handles
            // the answer when the system permission dialog is shown.
            PermissionsUtil.requestPermissions(SettingActivity.this, 111, new PermissionsUtil.PermissionListener() {
                @Override
                public void onGranted(Activity activity, String[] permission) {
                    float cacheSize = SystemManager.get().getCacheSize(SettingActivity.this);
                    // A size of 0 means there is nothing to remove, so a toast is shown instead of
                    // the dialog.
                    if(cacheSize > 0F){
                        showClearDialog(SettingActivity.this);
                    }else {
                        SystemManager.get().toast(SettingActivity.this, "暂不需要清理");
                    }
                }
            },"android.permission.READ_EXTERNAL_STORAGE");
        } else if (id == R.id.btn_bind_wechat) {
            if (TextUtils.isEmpty(UserInfoManager.getInstance().getWxOpenId())) {
                // Starts the WeChat auth flow; the reply arrives in WXEntryActivity, which logs in
                // and posts a UserInfoEvent that flips this button's label.
                LoginUtils.sendAuthRequest(SettingActivity.this);
            } else {
                // On success the server message is toasted, user info is reloaded and a
                // UserInfoEvent is posted, which this activity receives to switch the label back
                // to the bind wording.
                AppPresenter.getInstance().unBindWx(this, new BasicBody(this), new TaskSuccess<String>() {
                    @Override
                    public void onTaskSuccess(String s) {
                        SystemManager.get().toast(SettingActivity.this, s);
                        MethodManager.getInstance().getUserInfo(SettingActivity.this);
                        OttoManager.get().post(new UserInfoEvent());
                    }
                });
            }
        }  else if (id == R.id.btn_about) {
            SchemeUtil.start(SettingActivity.this, AbountActivity.class);
        } else if (id == R.id.btn_check_update) {
            AppPresenter.getInstance().updateRecord(this, new TaskSuccess<UpdateResult>() {
                @Override
                public void onTaskSuccess(UpdateResult updateResult) {
                    // Only a result flagged isUpdate opens the update dialog; otherwise a toast
                    // says there is nothing new.
                    if(updateResult.isUpdate){
                        UpDateUitls upDateUitls = new UpDateUitls();
                        upDateUitls.showUpdateDialog(SettingActivity.this, updateResult);
                    }else {
                        SystemManager.get().toast(SettingActivity.this,"暂无更新内容");
                    }
                }
            });
        }
    }

    /**
     * The label is toggled from its own current text, not from the event's fields, so each bind or
     * unbind event flips it once between the bind and unbind wording.
     */
    @Subscribe
    public void UserInfoEvent(UserInfoEvent event){
        ViewUtil.setText(mBinding.btnBindWechat, "绑定账号".equals(mBinding.btnBindWechat.getText().toString())?"解绑账号":"绑定账号");
    }
    //显示清理dialog
    private void showClearDialog(Activity context) {
        // The dialog is 90% of the screen width, for example 972 px on a 1080 px screen, drawn on
        // a transparent background.
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.layout = R.layout.dialog_clear_cache;
        dialogConfig.width = (int) (DensityUtil.getScreenWidth() * 0.9);
        dialogConfig.bgResource = R.color.app_transparent;
        ViewUtil.showDialog(context, new DialogViewCallback() {
            @Override
            public void initView(final BasicDialog dialog, View view) {
                // This local binding shadows the field, which is why the cache button below is
                // reached through SettingActivity.this.mBinding.
                DialogClearCacheBinding mBinding = DataBindingUtil.bind(view);
                ViewUtil.setText(mBinding.tvCacheSize, "一共有"+SystemManager.get().getCacheSize(context)+"MB缓存可以清理");
                ViewUtil.setOnClick(mBinding.btnClear, v -> {
                    SystemManager.get().clearCache(context);
                    // The size is read again after clearing, so the button shows what remains
                    // rather than the old figure.
                    ViewUtil.setText(SettingActivity.this.mBinding.btnClearCache, SystemManager.get().getCacheSize(context) + "M");
                    dialog.dismiss();
                });
                ViewUtil.setOnClick(mBinding.btnCancel, v -> dialog.dismiss());
                ViewUtil.setOnClick(mBinding.ivClose, v -> dialog.dismiss());
            }
        }, dialogConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A null from screenRefusePermissions is taken to mean no requested permission was
        // refused; then the same size check as the granted listener runs.
        if(requestCode == 111 && PermissionsUtil.screenRefusePermissions(this, "android.permission.READ_EXTERNAL_STORAGE") == null){
            float cacheSize = SystemManager.get().getCacheSize(SettingActivity.this);
            if(cacheSize > 0F){
                showClearDialog(SettingActivity.this);
            }else {
                SystemManager.get().toast(SettingActivity.this, "暂不需要清理");
            }
        }else {
            // Reached when the permission was refused and also for any request code other than
            // 111.
            SystemManager.get().toast(this, "当前功能需要同意权限");
        }
    }



}
