/*
 * Builds a JavaScript-enabled WebView into the BasicFragment content view when the view is first
 * created, then loads the configured url. An optional 3dp progress bar follows page loading and is
 * hidden at 100. The WebView is destroyed with the fragment.
 */
package com.zt.idiom.lib_basic.component;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.zt.idiom.lib_basic.config.BrowserConfig;
import com.zt.idiom.lib_basic.uikit.LollipopFixedWebView;
import com.zt.idiom.lib_basic.utils.DensityUtil;
import com.zt.idiom.lib_basic.utils.ViewUtil;

/**
 * Shows the page of the BrowserConfig in argument "config" in a WebView, with a loading bar on
 * top when config.progress is set.
 */
public class SimpleBrowserFragment extends BasicFragment {

    public LollipopFixedWebView mWebView;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns early once mWebView exists, so a repeated onViewCreated neither adds a second
        // WebView nor reloads the page.
        if (mWebView != null) return;
        // Requires arguments holding a BrowserConfig under "config"; without it config is null and
        // the progress check below throws.
        BrowserConfig config = getArguments().getParcelable("config");
        mWebView = new LollipopFixedWebView(getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation to links inside this WebView instead of handing
        // it to another app.
        mWebView.setWebViewClient(new WebViewClient());
        getContentView().addView(mWebView);
        if (config.progress) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            // Full width and dp2px(3) tall, e.g. 3 * density 1.5 + 0.5 = 5 pixels.
            getContentView().addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(3)));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    bar.setProgress(progress);
                    // GONE rather than INVISIBLE at 100, so the finished bar takes no space.
                    ViewUtil.setVisibility(bar, progress < 100);
                }
            });
        }
        mWebView.loadUrl(config.url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onViewCreated may never have run, for example when no view was created.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
