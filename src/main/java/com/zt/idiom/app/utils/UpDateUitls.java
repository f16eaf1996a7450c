/*
 * Shows an update dialog built from an UpdateResult. When the user chooses update, it downloads
 * the package with okhttp into update.apk in the download directory while a progress dialog shows
 * the percentage. Okhttp callbacks run off the main thread, so every UI change is posted to
 * mHandler. On success the progress dialog closes and the file path goes to
 * Utils.openInstallerActivity; on failure the dialog closes and a toast appears.
 */
package com.zt.idiom.app.utils;

import api.util.StorageUtils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fendedex.utils.Utils;
import com.zt.idiom.app.entity.original.UpdateResult;
import com.zt.idiom.lib_basic.component.BasicDialog;
import com.zt.idiom.lib_basic.config.DialogConfig;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;
import com.zt.idiom.lib_basic.utils.DensityUtil;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.DialogUpdateBinding;
import com.zt.idiom.library.databinding.DialogUpdateProgressbarBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update dialog: the new version and what it changes; "update" downloads apkUrl with a progress
 * dialog, then hands the package to the system installer. A forced update cannot be put off.
 */
public class UpDateUitls {

    /**
     * Bound to the main looper so that posts from okhttp's worker threads run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void showUpdateDialog(Activity activity, UpdateResult result) {
        // A null forceUpdate counts as not forced.
        boolean force = Boolean.TRUE.equals(result.forceUpdate);
        ViewUtil.showDialog(activity, (dialog, view) -> {
            DialogUpdateBinding binding = DataBindingUtil.bind(view);
            // A forced update can't be dismissed with back or an outside touch, and its cancel
            // button is hidden, so update is the only way out.
            dialog.setCancelable(!force);
            ViewUtil.setText(binding.tvVersion, "发现新版本 V" + result.app_ver);
            ViewUtil.setText(binding.tvContent, result.updateDescription);
            ViewUtil.setVisibility(binding.btnCancel, !force);
            ViewUtil.setOnClick(binding.btnCancel, v -> dialog.dismiss());
            ViewUtil.setOnClick(binding.btnUpdate, v -> {
                // The update dialog is dismissed first, so it is gone before the progress dialog
                // opens.
                dialog.dismiss();
                download(activity, result.apkUrl);
            });
        }, config(R.layout.dialog_update));
    }

    private static DialogConfig config(int layout) {
        DialogConfig config = new DialogConfig();
        config.layout = layout;
        // 85% of the screen width; for example, 918 px on a 1080 px screen.
        config.width = (int) (DensityUtil.getScreenWidth() * 0.85);
        config.bgResource = R.color.app_transparent;
        return config;
    }

    private void download(Activity activity, String url) {
        // A one-element array lets the dialog's setup lambda pass the binding out to the download
        // callback, because a local variable captured by a lambda must be effectively final.
        DialogUpdateProgressbarBinding[] progress = new DialogUpdateProgressbarBinding[1];
        BasicDialog dialog = ViewUtil.showDialog(activity, (d, view) -> {
            d.setCancelable(false);
            progress[0] = DataBindingUtil.bind(view);
            ViewUtil.setText(progress[0].tvProgress, "0%");
        }, config(R.layout.dialog_update_progressbar));
        // The file name is the same every time, so each download overwrites the previous file.
        File apk = new File(StorageUtils.getDownloadDir(activity), "update.apk");
        // enqueue returns at once; the callbacks below run on an okhttp thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mHandler.post(() -> {
                    dialog.dismissAllowingStateLoss();
                    SystemManager.get().toast(activity, "下载失败");
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Try-with-resources closes the body, the stream and the file on every path,
                // including the failure path.
                try (ResponseBody body = response.body(); InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    // A response outside the 2xx range goes through the same path as a network
                    // error.
                    if (!response.isSuccessful()) throw new IOException(response.message());
                    long total = body.contentLength(), done = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Example: a total of 2,000,000 and 500,000 done gives 25. When the server
                        // sends no length, total is not positive and the bar stays at 0.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // One post is made per buffer read; percent is a new effectively final
                        // local on each pass, so each post shows its own value.
                        mHandler.post(() -> {
                            progress[0].progressBar.setProgress(percent);
                            ViewUtil.setText(progress[0].tvProgress, percent + "%");
                        });
                    }
                } catch (IOException e) {
                    // Reuses the failure handling so the dialog closes and the toast appears; the
                    // return skips the installer step.
                    onFailure(call, e);
                    return;
                }
                // Runs only after the whole body has been written and the file closed.
                mHandler.post(() -> {
                    dialog.dismissAllowingStateLoss();
                    Utils.openInstallerActivity(activity, apk.getAbsolutePath());
                });
            }
        });
    }
}
