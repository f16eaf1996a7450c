// Stand-in for the vivo ad SDK's VivoNativeExpressView: a feed ad, shown as an AdPlaceholder with CLOSE.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;

import com.qq.e.comm.util.AdPlaceholder;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends AdPlaceholder {
    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context, CLOSE);
        onShow = () -> listener.onAdShow(this);
        onClick = () -> listener.onAdClick(this);
        onCorner = () -> listener.onAdClose(this);
    }

    /** The placeholder is no video, so it has no video events. */
    public void setMediaListener(MediaListener media) {
    }
}
