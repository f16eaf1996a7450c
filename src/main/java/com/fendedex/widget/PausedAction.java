/*
 * Holds at most one deferred callback. runOrDefer either runs it at once or stores it, replacing
 * any earlier stored one. resume runs the stored callback once and clears it, so a second resume
 * does nothing.
 */
package com.fendedex.widget;

// 状态已保存时暂存操作，等到resume时再执行
public class PausedAction {
    public ActionCallback callback;

    public void runOrDefer(boolean isStateSaved, ActionCallback actionCallback) {
        if (isStateSaved) {
            this.callback = actionCallback;
        } else {
            actionCallback.call();
        }
    }

    public void resume() {
        if (callback != null) {
            callback.call();
            callback = null;
        }
    }

    public interface ActionCallback {
        void call();
    }
}
