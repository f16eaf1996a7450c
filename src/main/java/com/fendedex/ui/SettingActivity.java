/*
 * A settings screen with three buttons: feedback opens FeedbackActivity, while agreement and
 * privacy each open WebViewActivity with a title extra and a page address. That address is built
 * from the base_url string resource, a page path, and the app channel and package name as query
 * values. Clicks arrive through the generated binding and are dropped by ViewUtil.isFastClick when
 * they come too quickly.
 */
package com.fendedex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.base.BaseActivity;
import com.fendedex.utils.AppUtil;
import com.fendedex.utils.ViewUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_sum_days)
    public TextView tv_sum_days;
    @BindView(R.id.tv_sum_data)
    public TextView tv_sum_data;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, because the toolbar view only exists once the base class
        // has set up the layout.
        setupToolbar();
    }

    @OnClick({R.id.btn_fankui, R.id.btn_xieyi, R.id.btn_yinshi})
    public void viewClick(View v) {
        // A second guard on top of the binding's debouncing listener; a rejected click does
        // nothing.
        if (ViewUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btn_fankui: {
                navigateTo(FeedbackActivity.class);
                break;
            }
            case R.id.btn_xieyi: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.xieyi));
                // The base_url resource is joined with the path before formatting, so the two %s
                // slots take the channel and then the package name, giving a query like
                // channel=<channel>&pkg=<package name>.
                String url = String.format(getString(R.string.base_url) + "page/agreement?channel=%s&pkg=%s", App.getChannel(), AppUtil.getPackageName(SettingActivity.this));
                intent.setData(Uri.parse(url));
                startActivity(intent);
                break;
            }
            case R.id.btn_yinshi: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.yinshi));
                // Same construction as the agreement page, with page/privacy as the path and the
                // privacy title.
                String url = String.format(getString(R.string.base_url) + "page/privacy?channel=%s&pkg=%s", App.getChannel(), AppUtil.getPackageName(SettingActivity.this));
                intent.setData(Uri.parse(url));
                startActivity(intent);
                break;
            }
        }
    }
}
