/*
 * Hosts a browser page: reads a BrowserConfig from the launch intent, shows its title in the
 * toolbar, and puts a SimpleBrowserFragment, given the same config under the key "config", into
 * the page content area. The activity registers with the Otto bus on create and unregisters on
 * destroy.
 */
package com.zt.idiom.lib_basic.component;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.zt.idiom.lib_basic.config.BrowserConfig;
import com.zt.idiom.lib_basic.manager.impl.OttoManager;
import com.zt.idiom.lib_basic.utils.FragmentUtil;
import com.zt.idiom.lib_basic.utils.SchemeUtil;
import com.zt.idiom.library.R;

public class SimpleBrowserActivity extends BasicActivity {

    public BrowserConfig mConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OttoManager.get().register(this);

        if (getIntent() != null) {
            mConfig = getIntent().getParcelableExtra(SchemeUtil.EXTRA);
        }

        // Without a config the activity stays registered but shows no title and no fragment.
        if (mConfig == null) return;

        if (!TextUtils.isEmpty(mConfig.title)) {
            setToolBarTitle(mConfig.title);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putParcelable("config", mConfig);
        ft.replace(R.id.pageContent, FragmentUtil.newInstance(SimpleBrowserFragment.class, args));
        // Allowing state loss keeps the commit from throwing if state has already been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OttoManager.get().unregister(this);
    }
}
