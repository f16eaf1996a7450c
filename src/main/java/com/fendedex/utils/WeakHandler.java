/*
 * Handler that forwards messages to an IHandler it holds only weakly. Pending messages therefore
 * do not keep the receiver reachable. After the receiver is collected, messages are dropped.
 */
package com.fendedex.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 添加弱引用的handler
 */

public class WeakHandler extends Handler {
    public final WeakReference<IHandler> handlerRef;

    public WeakHandler(IHandler handler) {
        // The no-argument super() binds to the constructing thread's Looper and throws if that
        // thread has none.
        super();
        handlerRef = new WeakReference<IHandler>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = handlerRef.get();
        if (handler != null && msg != null) {
            handler.onMessage(msg);
        }
    }

    public interface IHandler {
        public void onMessage(Message message);
    }
}
