// Stand-in for the GDT ad SDK's NativeExpressADView: a feed ad, shown as an AdPlaceholder with CLOSE.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdPlaceholder;

public class NativeExpressADView extends AdPlaceholder {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context, CLOSE);
        this.listener = listener;
        onShow = () -> listener.onADExposure(this);
        onClick = () -> listener.onADClicked(this);
        onCorner = () -> listener.onADClosed(this);
    }

    public void render() {
        MAIN.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        remove();
    }
}
