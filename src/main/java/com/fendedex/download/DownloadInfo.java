/*
 * Holds the record of one download: progress lengths, timestamps, URL, name, path and an optional
 * link to an AppData row. It is used as a greenDAO entity. attachDaoSession must run before
 * refresh can work, and before getAppData needs to load anything, because both throw DaoException
 * when no session is attached. getAppData loads the linked AppData lazily by appDataId and keeps
 * it cached until that id changes. compareTo orders records by finish time, and isCompleted
 * compares the state with DownloadManager's completed constant.
 */
package com.fendedex.download;

import android.text.TextUtils;

import com.fendedex.bean.AppData;
import com.fendedex.dao.AppDataDao;
import com.fendedex.dao.DaoSession;
import com.fendedex.dao.DownloadInfoDao;

import org.greenrobot.greendao.DaoException;

public class DownloadInfo implements Comparable<DownloadInfo> {

    /**
     * Holds one of DownloadManager's state constants; isCompleted and the notifier compare against
     * them.
     */
    public int state;

    public long finishedLength;

    /**
     * The two shorter constructors set this to the current time in milliseconds; the full
     * constructor takes it as passed.
     */
    public long createTime;

    public long finishTime;

    public long contentLength;

    public String taskId;

    public String key;

    public String url;

    public String name;

    public String path;

    public String source;

    public String extras;

    public String remark;

    /**
     * The cached related entity; getAppData replaces it whenever appDataKey no longer matches
     * appDataId.
     */
    public AppData appData;

    public Long appDataId;

    /**
     * Takes every stored column, including appDataId. The cached appData stays null until
     * getAppData loads it.
     */
    public DownloadInfo(int state, long finishedLength, long createTime,
            long finishTime, long contentLength, String taskId, String key,
            String url, String name, String path, String source, String extras,
            String remark, Long appDataId) {
        this.state = state;
        this.finishedLength = finishedLength;
        this.createTime = createTime;
        this.finishTime = finishTime;
        this.contentLength = contentLength;
        this.taskId = taskId;
        this.key = key;
        this.url = url;
        this.name = name;
        this.path = path;
        this.source = source;
        this.extras = extras;
        this.remark = remark;
        this.appDataId = appDataId;
    }

    /**
     * Only createTime is set here; every other field keeps its Java default of 0 or null.
     */
    public DownloadInfo() {
        this.createTime = System.currentTimeMillis();
    }

    public DownloadInfo(String taskId, String key, String url, String name,
            String path, String source, String extras, String remark, AppData appData) {
        // A null or empty taskId falls back to the URL, so a task built with taskId "" and url u
        // gets the id u.
        this.taskId = TextUtils.isEmpty(taskId) ? url : taskId;
        this.key = key;
        this.url = url;
        this.name = name;
        this.path = path;
        this.source = source;
        this.extras = extras;
        this.createTime = System.currentTimeMillis();
        this.remark = remark;
        // The AppData object is stored directly; appDataId and appDataKey stay null here.
        this.appData = appData;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** To-one relationship, resolved on first access. */
    public AppData getAppData() {
        // A reload happens only when the cached key is null or differs from appDataId. With
        // appDataId 5 and appDataKey null, the first call loads row 5 and records key 5. Later
        // calls return the cached object until appDataId changes.
        Long __key = this.appDataId;
        if (appDataKey == null || !appDataKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AppDataDao targetDao = daoSession.getAppDataDao();
            AppData appDataNew = targetDao.load(__key);
            synchronized (this) {
                appData = appDataNew;
                appDataKey = __key;
            }
        }
        return appData;
    }


    public long getContentLength() {
        return contentLength;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExtras() {
        return extras;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public long getFinishedLength() {
        return finishedLength;
    }


    public String getTaskId() {
        return taskId;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getRemark() {
        return remark;
    }

    public String getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCompleted() {
        return DownloadManager.STATE_COMPLETED == state;
    }

    @Override
    public String toString() {
        // The remark and the AppData link are left out of this text.
        return "DownloadInfo{" +
                "state=" + state +
                ", finishedLength=" + finishedLength +
                ", createTime=" + createTime +
                ", finishTime=" + finishTime +
                ", contentLength=" + contentLength +
                ", id=" + getTaskId() +
                ", key='" + key + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", source='" + source + '\'' +
                ", extras='" + extras + '\'' +
                '}';
    }

    public Long getAppDataId() {
        return appDataId;
    }


    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFinishedLength(long finishedLength) {
        this.finishedLength = finishedLength;
    }

    public void setAppDataId(Long appDataId) {
        this.appDataId = appDataId;
    }


    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }


    // newest finish time first
    @Override
    public int compareTo(DownloadInfo o) {
        // Only the sign of the long difference is returned, because casting it to int could lose
        // or flip the sign. Finish time 200 against 100 gives r = 100 and a result of -1, so the
        // later one sorts first.
        long r = finishTime - o.finishTime;
        if (r == 0) {
            return 0;
        }
        return r > 0 ? -1 : 1;
    }


    /**
     * The id of the AppData now cached in appData. It is transient, so Java serialization skips
     * it.
     */
    public transient Long appDataKey;

    /**
     * Used for active entity operations.
     */
    public transient DownloadInfoDao downloadInfoDao;
    /**
     * Set only through attachDaoSession; getAppData needs it to reach the AppData DAO.
     */
    public transient DaoSession daoSession;

    /**
     * Reloads this entity's fields from the database through its own DAO.
     */
    public void refresh() {
        if (downloadInfoDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        downloadInfoDao.refresh(this);
    }

    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. After that, refresh throws DaoException, and so does
        // any getAppData call that has to load.
        downloadInfoDao = daoSession != null ? daoSession.getDownloadInfoDao() : null;
    }
}
