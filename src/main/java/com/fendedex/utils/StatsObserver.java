package com.fendedex.utils;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.os.RemoteException;

/**
 * 包大小统计回调，回调时在当前线程启动消息循环
 */
public final class StatsObserver extends IPackageStatsObserver.Stub {

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
            throws RemoteException {
        Looper.prepare();
        Looper.loop();
    }
}
