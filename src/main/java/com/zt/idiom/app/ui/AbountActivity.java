/*
 * Shows the about screen, whose two buttons open the user agreement and the privacy policy in the
 * in-app browser.
 */
package com.zt.idiom.app.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zt.idiom.lib_basic.component.BasicActivity;
import com.zt.idiom.lib_basic.utils.SchemeUtil;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.ActivityAbountBinding;

public class AbountActivity extends BasicActivity {

    public ActivityAbountBinding mBinding;

    @Override
    public int getContentLayout() {
        return R.layout.activity_abount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle("关于我们");
        // getBindView is cast to the binding generated for the layout from getContentLayout, so
        // the two must match.
        mBinding = (ActivityAbountBinding) getBindView();
        // Each link is the base_url string resource plus a page path and a fixed pkg query; the
        // last argument is the page title.
        ViewUtil.setOnClick(mBinding.btnAgreement, view -> SchemeUtil.openAppBrowser(AbountActivity.this, getString(R.string.base_url) + "page/agreement?pkg=com.dd.words", "用户协议"));
        ViewUtil.setOnClick(mBinding.btnPrivacy, view -> SchemeUtil.openAppBrowser(AbountActivity.this, getString(R.string.base_url) + "page/privacy?pkg=com.dd.words", "隐私政策"));
    }
}
