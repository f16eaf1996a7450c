/*
 * Tests WebViewActivity opened with a title extra and a page URL as data. The toolbar shows the
 * title and the WebView loads the URL. A back press first goes back through the page's history,
 * and once no history is left it finishes the activity. The pressBack helper feeds back to the
 * WebView's own key listener first and sends it to the activity only when the listener does not
 * consume it.
 */
package com.fendedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.fendedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Back goes to the focused page first, whose engine hands it to its OnKeyListener (Robolectric's
     * WebView has no engine, so this does); what the page leaves goes to the screen.
     */
    private static void pressBack(WebViewActivity activity, WebView webView) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // View keeps its OnKeyListener inside the private mListenerInfo object, so it is read by
        // reflection; a WebView without a listener would make the call below throw.
        View.OnKeyListener page = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        // Only when the page leaves the key unhandled do both the down and the up event go to the
        // activity.
        if (!page.onKey(webView, KeyEvent.KEYCODE_BACK, down)) {
            activity.dispatchKeyEvent(down);
            activity.dispatchKeyEvent(up);
        }
    }

    @Test
    public void showsItsTitleAndGoesBackThroughItsHistory() {
        String page = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "page/agreement";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "用户协议").setData(Uri.parse(page));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("用户协议", toolbar.getTitle().toString());
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // Two history entries, the page and its "#terms" anchor, let the first back press return
        // to the page.
        shadowOf(webView).pushEntryToHistory(page);
        webView.loadUrl(page + "#terms");
        shadowOf(webView).pushEntryToHistory(page + "#terms");
        pressBack(activity, webView);
        assertEquals(page, webView.getUrl());
        assertFalse(activity.isFinishing());

        // With no earlier entry left, the page leaves the key to the activity, which finishes.
        pressBack(activity, webView);
        assertTrue(activity.isFinishing());
    }
}
