/*
 * Shows the uninstall cleanup dialog. onCreate binds views, picks a random cleanup size for the
 * description and sets up the wave. Tapping the button opens CleanSplashActivity for a result. Any
 * returning result enables back navigation and runs startCleanAnimation, which may load an ad from
 * slot4 and counts up to the chosen size. cleanSizeText is written by initCleanSize and parsed
 * again by startCleanAnimation. waveHelper is created in onCreate, started by the animation and
 * stopped in onDestroy.
 */
package com.fendedex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class Dialog4UninstallActivity extends Activity {
  @BindView(R.id.tv_desc)
  public TextView tv_desc;
  @BindView(R.id.fl_ad_container)
  public FrameLayout fl_ad_container;
  @BindView(R.id.scroll_view_ad)
  public ScrollView scroll_view_ad;
  @BindView(R.id.iv_close)
  public View iv_close;
  @BindView(R.id.ll_cleaning)
  public View ll_cleaning;
  @BindView(R.id.wave)
  public WaveView wave;
  @BindView(R.id.cv_message)
  public View cv_message;
  @BindView(R.id.tv_cleaning)
  public TextView tv_cleaning;
  @BindView(R.id.textCounter)
  public CounterView textCounter;
  public String cleanSizeText;
  public WaveHelper waveHelper;
  /**
   * Stays false until onActivityResult runs, and until then onBackPressed swallows the back key.
   * The close icon still finishes at any time.
   */
  public boolean exitAllowed;

  public final void onReturnFromClean() {
    exitAllowed = true;
    startCleanAnimation();
  }

  public final void handleIntent(Intent intent) {
  }

  /**
   * Math.random gives [0, 1), and values below 0.1 get 0.1 added, so the factor lies in about
   * [0.1, 1) and the size in about [21.5, 80). For example, 0.05 becomes about 0.15, and 15 + 65 ×
   * 0.15 ≈ 24.75, which formats as "24.8".
   */
  public void initCleanSize(){
    double randomNum = Math.random();
    if (randomNum < 0.1f) {
      randomNum = 0.1f + randomNum;
    }
    double cleanSize = 15 + 65 * randomNum;
    // startCleanAnimation parses this text back with the same format, so a comma as the decimal
    // separator reads back as well.
    cleanSizeText = new DecimalFormat("#.#").format(cleanSize);
    // The string resource receives the size with "MB" appended, and the result is rendered through
    // Html.fromHtml.
    tv_desc.setText(Html.fromHtml(getString(R.string.uninstall_clean_desc, cleanSizeText+"MB")));
  }


  // region 垃圾清理动画
  public final void startCleanAnimation() {
    try {
      // Clears views left from an earlier run so that a new ad does not stack on an old one.
      fl_ad_container.removeAllViews();

      // If no ad is picked, the cleaning UI, wave and counter still start below.
      ADConfig adConfig = App.hasAdConfig() ? App.pickRandomAd(App.mainConfig.ad.slot4) : null;
      if (adConfig != null) {

        // A sourceId of 6 shows the scroll view container. Any other source shows the frame
        // container.
        if (adConfig.sourceId == 6) {
          scroll_view_ad.setVisibility(View.VISIBLE);
          fl_ad_container.setVisibility(View.GONE);
        } else {
          scroll_view_ad.setVisibility(View.GONE);
          fl_ad_container.setVisibility(View.VISIBLE);
        }

        ADUtils.loadNativeExpressAd(adConfig, Dialog4UninstallActivity.this, new ADUtils.SXXLNativeExpressADListener(new ADUtils.ADListener() {
          @Override
          public void onAdReady2(View adView) {
            if (adView != null) {
              // addView throws if the view already has a parent, so the ad view is first detached
              // from any previous parent.
              ViewGroup parent = (ViewGroup) adView.getParent();
              if (parent != null) {
                parent.removeView(adView);
              }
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
            if (null != fl_ad_container && fl_ad_container.getChildCount() > 0) {
              fl_ad_container.removeAllViews();
            }
          }
        }), fl_ad_container);
      }
      // This is reached both after an ad request and when no ad is picked.
      cv_message.setVisibility(View.GONE);
      ll_cleaning.setVisibility(View.VISIBLE);
      waveHelper.start();
      textCounter.setStartValue(0L);




      // Parses the displayed size back and scales it by StorageUtil.SIZE_UNIT, truncating to long.
      // For example, "24.8" gives 24.8 × SIZE_UNIT.
      long endValue = (long) (new DecimalFormat("#.#").parse(cleanSizeText).doubleValue() * StorageUtil.SIZE_UNIT);
      textCounter.setEndValue(endValue);
      textCounter.setSuperSlowMode(true);
      // Once the counter reaches the end value, it shows the completion text, hides the counter,
      // and a tap on the wave closes the activity.
      textCounter.setCounterListener(() -> {
        tv_cleaning.setText("清理完成！");
        textCounter.setVisibility(View.GONE);
        wave.setOnClickListener(v -> finish());
      });



      // Starts counting one second later. If the activity is finishing or destroyed by then, it
      // skips the start.
      new Handler().postDelayed(() -> {
        if (!isFinishing() && !isDestroyed()) {
          textCounter.start();
        }
      }, 1 * 1000);

    } catch (Exception e) {}
  }
  // endregion

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Neither requestCode nor resultCode is checked, so any result delivered here starts the
    // animation.
    onReturnFromClean();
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
    // Closes a tracked Dialog4InstallActivity so that this dialog does not sit above it.
    ActivityTack.getInstance().finishActivity(Dialog4InstallActivity.class);
    setContentView(R.layout.activity_dialog_uninstall);
    // Binding must follow setContentView because it looks up views in that layout. initCleanSize
    // then needs tv_desc bound.
    ButterKnife.bind(this);

    initCleanSize();
    handleIntent(this.getIntent());

    wave.setWaveColor(Color.parseColor("#e2673a"), Color.parseColor("#96e2673a"));
    wave.setWaterLevelRatio(0.5f);
    wave.setAmplitudeRatio(0.4f);
    // This is the only place waveHelper is created. startCleanAnimation and onDestroy both rely on
    // it being set.
    waveHelper = new WaveHelper(wave);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    waveHelper.stop();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Storing the new intent makes later getIntent calls return it instead of the launching one.
    setIntent(intent);
    handleIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void overridePendingTransition(int enterAnim, int exitAnim) {
    // The exit animation is always replaced with 0, which means none, whatever the caller passes.
    super.overridePendingTransition(enterAnim, 0);
  }

  @OnClick({R.id.iv_close, R.id.button})
  public void viewClick(View view) {
    // Repeated taps within ViewUtil's fast-click window are dropped.
    if (ViewUtil.isFastClick()) {
      return;
    }

    if (view.getId() == R.id.iv_close) {
      finish();
    } else if (view.getId() == R.id.button) {
      Intent intent = new Intent(this, CleanSplashActivity.class);
      startActivityForResult(intent, 101);
    }
  }
}
