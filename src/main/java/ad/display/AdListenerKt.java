/*
 * Static no-op callbacks that take an ADUtils.ADListener. Each method ignores its arguments and
 * does nothing, so callers get empty default behavior.
 */
package ad.display;

import android.view.View;

import com.fendedex.utils.ADUtils;

/** ADListener 回调的空默认实现 */
public final class AdListenerKt {

    public static void onADClick(ADUtils.ADListener listener) {
    }

    public static void onAdPresent2(ADUtils.ADListener listener) {
    }

    public static void onADShow(ADUtils.ADListener listener) {
    }

    public static void onAdReady2(ADUtils.ADListener listener, View adContainer) {
    }
}
