/*
 * addTask resets the task, stores it, lists it in tasks and queues download on the pool. download
 * streams the response body to info.path and reports progress through update, then records the
 * final state and clears the task from tasks. update always refreshes the shared notifier with a
 * copy of tasks, and also notifies the task's owner if it has one. infos mirrors the database rows
 * and is filled from them on first use of getInstance.
 */
package com.fendedex.download;

import android.content.Context;
import android.text.TextUtils;

import api.util.FileNameUtils;
import api.util.StorageUtils;

import com.fendedex.App;
import com.fendedex.dao.DaoMaster;
import com.fendedex.dao.DaoSession;
import com.fendedex.dao.DownloadInfoDao;
import com.fendedex.utils.Logger;
import com.fendedex.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import http.param.HeadersKt;
import http.param.ParamKt;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.param.NoBodyParam;

/**
 * Downloads files, two at a time, keeps every task's record in the database and shows the
 * unfinished tasks in one notification. A finished download goes to the installer, unless the task
 * was added with a notifier of its own, which then hears each step of it and takes it on.
 */
public class DownloadManager {
    /**
     * These values are stored in DownloadInfo.state and persisted, so existing rows depend on them
     * keeping their numbers.
     */
    public static final int STATE_WAITING = 0, STATE_DOWNLOADING = 1, STATE_COMPLETED = 2, STATE_FAILED = 3;

    /**
     * Created lazily by getInstance under the class lock.
     */
    static DownloadManager instance;

    /** The unfinished tasks by task id, in the order they came. */
    public final Map<String, DownloadInfo> tasks = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Every task's record, as kept in the database. */
    public final Map<String, DownloadInfo> infos = new ConcurrentHashMap<>();
    /**
     * Per-task notifiers passed to addTask. An entry also means the installer is skipped when that
     * task finishes.
     */
    public final Map<String, DownloadNotifier> owners = new ConcurrentHashMap<>();
    public final Context context;
    public final DaoSession daoSession;
    public final DownloadInfoDao dao;
    /**
     * Shared notifier that receives the full unfinished list. It starts as DefaultNotifier and can
     * be replaced.
     */
    public DownloadNotifier notifier;
    /**
     * A pool of two threads. A third queued task stays in the WAITING state until one of the first
     * two ends.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager(App.getInstance());
        }
        return instance;
    }

    DownloadManager(Context context) {
        this.context = context;
        // Getting the writable database here creates both tables on first run through
        // OpenHelper.onCreate.
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(context, "downloads.db").getWritableDb()).newSession();
        dao = daoSession.getDownloadInfoDao();
        notifier = new DefaultNotifier(context);
        // Loads every stored record, finished or not, into infos. tasks stays empty, so nothing
        // resumes after a restart.
        for (DownloadInfo info : dao.loadAll()) {
            infos.put(info.taskId, info);
        }
    }

    public void addTask(DownloadInfo info) {
        addTask(info, null);
    }

    /** A task already running is not started again. */
    public void addTask(final DownloadInfo info, DownloadNotifier owner) {
        // Blocks a second queue entry for the same id. A task that has ended has left tasks, so it
        // can be added again and restarts from zero.
        if (tasks.containsKey(info.taskId)) {
            return;
        }
        if (info.path == null) {
            // The default path is the download directory plus the taskId passed through
            // FileNameUtils.toFileName, plus .apk.
            info.path = StorageUtils.getDownloadDir(context) + "/" + FileNameUtils.toFileName(info.taskId) + ".apk";
        }
        if (owner != null) {
            owners.put(info.taskId, owner);
        }
        // The task is reset before it is saved, so the stored row and the notification both show a
        // fresh waiting task even if an older record existed.
        info.state = STATE_WAITING;
        info.finishedLength = 0;
        save(info);
        // The task is put into tasks before update so the notification already lists it.
        tasks.put(info.taskId, info);
        update(info);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(info);
            }
        });
    }

    public void removeInfo(String taskId) {
        // Forgets the record in memory and in the database. tasks and the file on disk are left as
        // they are.
        infos.remove(taskId);
        dao.deleteByKey(taskId);
    }

    /** The installer is done with the task. */
    public void notifyInstalled(String taskId) {
        // If download has already removed the id, this only refreshes the shared notification.
        tasks.remove(taskId);
        notifier.updateNotification(new ArrayList<>(tasks.values()));
    }

    /**
     * Runs on a pool thread and blocks there until the response has been fully read or has failed.
     */
    private void download(DownloadInfo info) {
        info.state = STATE_DOWNLOADING;
        update(info);
        // A Referer header is added only when source is non-empty.
        NoBodyParam param = ParamKt.newGetParam(info.url);
        if (!TextUtils.isEmpty(info.source)) {
            HeadersKt.addHeader(param, "Referer", info.source);
        }
        try (Response response = RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an IOException, so it takes the same
            // failure path as I/O errors.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // OkHttp gives -1 when the length is unknown. In that case the percent check below
            // never fires, and progress is shown only at the start and end.
            info.contentLength = body.contentLength();
            File file = new File(info.path);
            // Creates missing parent directories before the file is opened for writing.
            file.getParentFile().mkdirs();
            // FileOutputStream truncates any earlier file at the path, which matches
            // finishedLength starting again from 0.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                long shown = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.finishedLength += read;
                    // one update for each percent
                    if (info.contentLength > 0 && (info.finishedLength - shown) * 100 >= info.contentLength) {
                        // For example, with contentLength 2,000,000, an update fires once at least
                        // 20,000 new bytes have arrived since the last one.
                        shown = info.finishedLength;
                        update(info);
                    }
                }
            }
            // Reached only when the whole stream was copied without an exception.
            info.state = STATE_COMPLETED;
            info.finishTime = System.currentTimeMillis();
        } catch (IOException e) {
            Logger.error("DownloadManager", info.url + ": " + e);
            // Any network or file error marks the task failed. The partly written file stays at
            // info.path.
            info.state = STATE_FAILED;
        }
        // The order is save, remove from tasks, then update. The shared notifier gets the list
        // without this task, while an owner still receives this info with its final state.
        save(info);
        tasks.remove(info.taskId);
        update(info);
        // remove both clears the owner and reports whether there was one. Only completed tasks
        // without an owner go to the installer.
        if (owners.remove(info.taskId) == null && info.isCompleted()) {
            Utils.installDownloadedApk(context, info.path, info.taskId, info.url, info.source, info.remark, info.getAppData());
        }
    }

    private void save(DownloadInfo info) {
        // Keyed by taskId, so each task keeps a single row that each save overwrites.
        dao.insertOrReplace(info);
        infos.put(info.taskId, info);
    }

    private void update(DownloadInfo info) {
        // A copy is passed so the notifier never iterates the synchronized map while pool threads
        // are changing it.
        notifier.updateNotification(new ArrayList<>(tasks.values()));
        DownloadNotifier owner = owners.get(info.taskId);
        if (owner != null) {
            owner.updateNotification(Collections.singletonList(info));
        }
    }
}
