package com.fendedex.widget.Browser;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

/**
 * The browser's page view: pages open inside it, requests to the listed ad hosts or keywords get
 * an empty answer, and download links go to NinjaDownloadListener.
 */
public class NinjaWebView extends ExtendedWebView {

    public NinjaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AdBlock adBlock = new AdBlock(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (adBlock.isBlockedHost(url) || adBlock.containsBlockedKeyword(url)) {
                    return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
        setDownloadListener(new NinjaDownloadListener(context));
    }
}
