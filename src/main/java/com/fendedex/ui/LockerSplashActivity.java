package com.fendedex.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.base.ConfigModel;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.SDKADConfig;
import com.fendedex.utils.ADUtils;

/**
 * The lock-screen splash, started when the screen goes off: it asks for the lock config and, when
 * that is enabled, shows one of its splash placements; it closes when the ad ends, fails or is
 * skipped, and on a tap of the holder or the skip button.
 */
public class LockerSplashActivity extends AppCompatActivity implements View.OnClickListener {
    public ViewGroup mSplashContainer;
    public ImageView splash_holder;
    public TextView splash_bn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locker_holder);
        ButterKnife.bind(this);
        loadConfig();
    }

    public void loadConfig() {
        new ConfigModel().getLockConfig(this).subscribe(config -> {
            App.lockConfig = config;
            showSplashAd(config.enable == 1 ? config.ad : null);
        }, error -> finish());
    }

    public final void showSplashAd(SDKADConfig ad) {
        ADConfig config = ad == null ? null : App.pickRandomAd(ad.slot2);
        if (config == null) {
            finish();
            return;
        }
        ADUtils.loadSplashBySource(config, this, new App.SplashAdEnd(config, mSplashContainer, this::finish), mSplashContainer);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
