/*
 * Base class for the app's full-screen dialogs. The dialog library calls viewHandler, whose binder
 * applies the window flags through initWindow and then hands binding to the subclass's
 * convertContent. The window stays non-focusable until the dialog is shown, and then switches to
 * immersive full screen. If show() is called after the FragmentManager has saved its state, the
 * show is parked in pausedAction. It then runs from onResume or from the first activity resume
 * after that state is restored.
 */
package com.fendedex.widget;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.fendedex.App;
import com.fendedex.utils.WeakHandler;
import com.zt.idiom.lib_basic.utils.LifecycleHandler;

import org.jetbrains.annotations.NotNull;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;
import top.limuyang2.ldialog.base.ViewHolder;

public abstract class MyBaseDialog<T extends MyBaseDialog<T>> extends BaseLDialog<T> implements WeakHandler.IHandler{

    /**
     * Holds a show() deferred while state was saved. viewHandler replaces it with a fresh
     * instance, so an action stored on the old one is dropped.
     */
    public PausedAction pausedAction;

    @Override
    public void onMessage(Message message) {

    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            // A dialog that is not added is left alone, and any exception from the dismissal is
            // swallowed. This lets the click and reward handlers call this without checking state
            // first.
            if (isAdded()) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {

        }
    }

    public static void initWindow(MyBaseDialog dialog) {
        dialog.setupWindowFlags();
    }

    // 显示前设为不可获取焦点，显示后恢复焦点并进入全屏
    public final void setupWindowFlags() {
        if (getDialog() != null) {
            final Window window = getDialog().getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                getDialog().setOnShowListener(
                        dialogInterface -> {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            applyFullScreenFlags(window);
                        });
            }
            getDialog().setOnShowListener(
                    dialogInterface -> {
                        // Errors from clearing the flag or applying full-screen flags are
                        // discarded inside the show callback.
                        try {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            applyFullScreenFlags(window);
                        } catch (Exception e) {
                        }
                    });
        }
    }

    public static void applyFullScreenFlags(Window window) {
        // FLAG_FULLSCREEN hides the status bar for the window. The system UI flags also hide the
        // navigation bar in immersive mode until the user swipes from an edge.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a show() that is still deferred, if any.
        pausedAction.resume();
    }

    @Nullable
    @Override
    public ViewHandlerListener viewHandler() {
        // Each call makes a new PausedAction. The returned binder sets the window flags before the
        // subclass binds its views.
        pausedAction = new PausedAction();
        return new ViewHandlerListener() {
            @Override
            public void convertView(@NotNull ViewHolder viewHolder, @NotNull BaseLDialog<?> baseLDialog) {
                MyBaseDialog.initWindow(MyBaseDialog.this);
                convertContent(viewHolder, baseLDialog);
            }
        };
    }

    public abstract void convertContent(@NotNull final ViewHolder viewHolder, @NotNull final BaseLDialog<?> baseLDialog);

    @Override
    public void show(@NonNull @NotNull FragmentManager manager, @Nullable @org.jetbrains.annotations.Nullable String tag) {
        if(manager==null){
            return;
        }
        // Committing a transaction after state is saved throws IllegalStateException, so the show
        // waits for the host's resume: this dialog is not added, so its own onResume never comes.
        // Removing first keeps this instance from being added twice.
        if (manager.isStateSaved()) {
            App.getInstance().registerActivityLifecycleCallbacks(new LifecycleHandler() {
                @Override
                public void onActivityResumed(Activity activity) {
                    // This fires on every activity resume in the app, so it waits until this
                    // manager is destroyed or no longer has saved state. It then unregisters, and
                    // it runs the deferred show only if the manager is still alive.
                    if (manager.isDestroyed() || !manager.isStateSaved()) {
                        App.getInstance().unregisterActivityLifecycleCallbacks(this);
                        if (!manager.isDestroyed()) pausedAction.resume();
                    }
                }
            });
        }
        pausedAction.runOrDefer(manager.isStateSaved(),()->{
            manager.beginTransaction().remove(MyBaseDialog.this).commit();
            super.show(manager, tag);
        });
    }
}
