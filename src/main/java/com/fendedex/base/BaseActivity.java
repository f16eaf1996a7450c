/*
 * Gives screens one start-up order and a few helpers: onCreate calls the subclass hooks
 * getLayoutId, isPortrait and initData, and subclasses call setupToolbar, setFullScreen,
 * navigateTo and navigateWithBundle themselves. Back presses and key events come through
 * FragmentStateLossActivity, so they are ignored between a state save or stop and the next start
 * or resume. setupToolbar looks up R.id.toolbar, so it has to run after the layout is set, for
 * example from initData.
 */
package com.fendedex.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fendedex.R;

/**
 * Base screen: sets the layout, binds views, locks portrait, then calls initData. Subclasses
 * override the hooks below to change any of these steps.
 */
public abstract class BaseActivity extends FragmentStateLossActivity {

    /**
     * True on API 19 (KitKat) and up; setFullScreen uses it to add the immersive and
     * navigation-hiding flags.
     */
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
    public boolean isPortrait() {
        return true;
    }
    /**
     * Read only by setupToolbar; returning false turns that method into a no-op.
     */
    public boolean hasToolbar() {
        return true;
    }
    /**
     * Return -1 to skip both setContentView and ButterKnife binding in onCreate.
     */
    public abstract int getLayoutId();

    public abstract void initData();

    public void setFullScreen(Activity activity) {
        // 全屏显示，KitKat及以上同时以沉浸模式隐藏导航栏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            // API 11 and up take this branch; older versions use the window's FLAG_FULLSCREEN
            // below.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (isKitKatOrLater())
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void navigateTo(Class<?> clazz) {
        navigateWithBundle(clazz, null);
    }

    public void navigateWithBundle(Class<?> clazz, Bundle bundle) {
        Intent i = new Intent();
        i.setClass(this, clazz);
        if (bundle != null)
            i.putExtras(bundle);
        startActivity(i);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and views are bound before initData, so initData can use the bound
        // views.
        if (this.getLayoutId() != -1) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        if (isPortrait()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initData();
    }
    public void setupToolbar() {
        if (hasToolbar()) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            // findViewById returns null if the current layout has no R.id.toolbar, and the calls
            // below then fail, so return false from hasToolbar for such layouts.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up arrow goes through onBackPressed, so it is ignored whenever the back key is.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        new Handler().removeCallbacksAndMessages(null);
    }
}
