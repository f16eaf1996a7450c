/*
 * Runs the dialog shown after an install. onCreate closes any open uninstall dialog, picks a
 * random clean size and sets up the wave. The button opens CleanSplashActivity for a result. On
 * the return, onActivityResult allows leaving with back and starts the clean animation. That
 * animation loads a slot4 native ad when the config has one, swaps the message for the cleaning
 * view, and counts from zero up to the chosen size before showing the finish text.
 */
package com.fendedex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.gelitenight.waveview.library.WaveView;
import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.ADConfig;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.ActivityTack;
import com.fendedex.utils.StorageUtil;
import com.fendedex.utils.ViewUtil;
import com.fendedex.utils.WaveHelper;
import com.fendedex.widget.textcounter.CounterView;

import ad.display.AdListenerKt;

import java.text.DecimalFormat;

/**
 * The dialog shown after an app is installed: the sibling of Dialog4UninstallActivity without its
 * size line. Its button opens CleanSplashActivity, and on the return the clean runs with an ad.
 */
public class Dialog4InstallActivity extends Activity {
  public FrameLayout fl_ad_container;
  public ScrollView scroll_view_ad;
  public View iv_close;
  public View ll_cleaning;
  public WaveView wave;
  public View cv_message;
  public TextView tv_cleaning;
  public CounterView textCounter;
  /**
   * Text with at most one decimal, written by initCleanSize and parsed back in
   * startCleanAnimation.
   */
  public String cleanSizeText;
  public WaveHelper waveHelper;
  /**
   * False until the splash returns; while false onBackPressed does nothing.
   */
  public boolean exitAllowed;

  public void initCleanSize() {
    double randomNum = Math.random();
    // Lifting values below 0.1 by 0.1 keeps the factor in [0.1, 1): 0.03 becomes 0.13.
    if (randomNum < 0.1f) {
      randomNum = 0.1f + randomNum;
    }
    // 15 + 65 × factor gives 21.5 up to 80; a factor of 0.5 gives 47.5, formatted as "47.5".
    cleanSizeText = new DecimalFormat("#.#").format(15 + 65 * randomNum);
  }

  public final void startCleanAnimation() {
    try {
      fl_ad_container.removeAllViews();
      // A random slot4 placement, or null without an ad config; with null the ad part is skipped
      // and only the animation runs.
      ADConfig adConfig = App.hasAdConfig() ? App.pickRandomAd(App.mainConfig.ad.slot4) : null;
      if (adConfig != null) {
        // Source 6 switches which of the two containers is visible.
        if (adConfig.sourceId == 6) {
          scroll_view_ad.setVisibility(View.VISIBLE);
          fl_ad_container.setVisibility(View.GONE);
        } else {
          scroll_view_ad.setVisibility(View.GONE);
          fl_ad_container.setVisibility(View.VISIBLE);
        }
        ADUtils.loadNativeExpressAd(adConfig, this, new ADUtils.SXXLNativeExpressADListener(new ADUtils.ADListener() {
          @Override
          public void onAdReady2(View adView) {
            // A view may have only one parent, so the ad view is detached from any earlier one
            // before it is added.
            if (adView != null && adView.getParent() != null) {
              ((ViewGroup) adView.getParent()).removeView(adView);
            }
            fl_ad_container.addView(adView);
          }

          @Override
          public void onAdPresent2() {
            AdListenerKt.onAdPresent2(this);
          }

          @Override
          public void onAdFailed2() {
          }

          @Override
          public void onADShow() {
            AdListenerKt.onADShow(this);
          }

          @Override
          public void onADClick() {
            scroll_view_ad.removeAllViews();
          }

          @Override
          public void onClose() {
            fl_ad_container.removeAllViews();
          }
        }), fl_ad_container);
      }
      cv_message.setVisibility(View.GONE);
      ll_cleaning.setVisibility(View.VISIBLE);
      waveHelper.start();
      textCounter.setStartValue(0L);
      // The end value is the size times StorageUtil.SIZE_UNIT, read back from the text
      // initCleanSize wrote, e.g. "47.5" gives 47.5 × SIZE_UNIT.
      textCounter.setEndValue((long) (new DecimalFormat("#.#").parse(cleanSizeText).doubleValue() * StorageUtil.SIZE_UNIT));
      textCounter.setSuperSlowMode(true);
      // When counting ends, the finish text shows, the counter hides, and the wave becomes a tap
      // target that closes the dialog.
      textCounter.setCounterListener(() -> {
        tv_cleaning.setText("清理完成！");
        textCounter.setVisibility(View.GONE);
        wave.setOnClickListener(v -> finish());
      });
      // The count starts one second later, and only if the activity is still alive by then.
      new Handler().postDelayed(() -> {
        if (!isFinishing() && !isDestroyed()) {
          textCounter.start();
        }
      }, 1000);
    } catch (Exception e) {}
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Set whatever the request or result code, so any return from the splash unlocks back and
    // starts the clean.
    exitAllowed = true;
    startCleanAnimation();
  }

  @Override
  public void onBackPressed() {
    if (exitAllowed) {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Closes any uninstall dialog still alive so the two dialogs do not stack.
    ActivityTack.getInstance().finishActivity(Dialog4UninstallActivity.class);
    setContentView(R.layout.activity_dialog_install);
    ButterKnife.bind(this);
    initCleanSize();
    wave.setWaveColor(Color.parseColor("#e2673a"), Color.parseColor("#96e2673a"));
    wave.setWaterLevelRatio(0.5f);
    wave.setAmplitudeRatio(0.4f);
    waveHelper = new WaveHelper(wave);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the wave that startCleanAnimation started.
    waveHelper.stop();
  }

  public void viewClick(View view) {
    // Taps that come too fast after the last one are dropped.
    if (ViewUtil.isFastClick()) {
      return;
    }
    if (view.getId() == R.id.iv_close) {
      finish();
    } else if (view.getId() == R.id.button) {
      // The result is handled in onActivityResult, which acts on any return whatever this request
      // code.
      startActivityForResult(new Intent(this, CleanSplashActivity.class), 101);
    }
  }
}
