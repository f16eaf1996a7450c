/*
 * Shows a web page in a WebView, taking the URL from the launching intent's data string and the
 * title from its "title" extra. The Back key first steps back through the page history; once none
 * is left, the activity closes.
 */
package com.fendedex.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.fendedex.R;
import com.fendedex.base.BaseActivity;

public final class WebViewActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public int getLayoutId() {
        // Layout that supplies the webView id used in initData.
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        setupToolbar();
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createChromeClient());
        // getDataString returns the intent's data Uri as text.
        webView.loadUrl(getIntent().getDataString());

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press steps back one page; the matching key-up
                // falls through.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack();// 返回网页上一页
                        return true;
                    }
                }

                // With no history left the key goes unhandled and reaches the activity, whose
                // onBackPressed finishes it.
                return false;
            }
        });

    }

    public final WebViewClient createWebViewClient() {
        // Setting a WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app; the override only calls super.
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
    }

    public final WebChromeClient createChromeClient() {
        // Progress updates go only to the default handler.
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
