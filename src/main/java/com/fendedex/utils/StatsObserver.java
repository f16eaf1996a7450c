/*
 * Binder callback for package size stats: onGetStatsCompleted ignores the result and returns at
 * once, freeing the binder thread.
 */
package com.fendedex.utils;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;

/**
 * 包大小统计回调，回调后即返回，binder 线程不被占住
 */
public final class StatsObserver extends IPackageStatsObserver.Stub {

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
            throws RemoteException {
    }
}
