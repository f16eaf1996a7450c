package com.zt.idiom.lib_basic.uikit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The {@link LollipopFixedWebView} is an extension of {@link WebView} that is always created with a context
 * carrying a default {@link Configuration}.
 *
 * @see #createDefaultConfigContext(Context)
 */
public class LollipopFixedWebView extends WebView {

    /**
     * Every constructor routes the context through createDefaultConfigContext before handing it to
     * WebView, so the host context is never passed directly.
     */
    public LollipopFixedWebView(Context context) {
        super(createDefaultConfigContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(createDefaultConfigContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(createDefaultConfigContext(context), attrs, defStyle);
    }

    /**
     * View's four-argument constructor exists only from API 21 (Lollipop), so this overload must
     * not be called on older levels.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(createDefaultConfigContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(createDefaultConfigContext(context), attrs, defStyle, privateBrowsing);
    }

    /**
     * Creates a default config {@link Context} from the provided base Context that the {@link WebView} will be inflated in.
     *
     * @param context The base context, hosting the new {@link WebView}.
     * @return A new default config context.
     */
    public static Context createDefaultConfigContext(Context context) {
        // Builds a new context with a freshly constructed Configuration as override; the caller's
        // context object itself is left unchanged.
        return context.createConfigurationContext(new Configuration());
    }

}
