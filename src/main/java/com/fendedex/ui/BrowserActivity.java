package com.fendedex.ui;

import android.webkit.URLUtil;

import com.fendedex.R;
import com.fendedex.base.BaseActivity;
import com.fendedex.widget.Browser.NinjaWebView;

/**
 * The browser Search2Activity opens: the "key" extra is loaded as it is when it is a web address,
 * else searched for with the search_url setting.
 */
public class BrowserActivity extends BaseActivity {

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initData() {
        NinjaWebView webView = findViewById(R.id.webView);
        String key = getIntent().getStringExtra("key");
        webView.loadUrl(URLUtil.isNetworkUrl(key) ? key : URLUtil.composeSearchUrl(key, getString(R.string.search_url), "%s"));
    }
}
