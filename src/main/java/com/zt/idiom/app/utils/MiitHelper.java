package com.zt.idiom.app.utils;

import androidx.annotation.NonNull;

/**
 * Looks up the device's OAID through the MSA service. No MSA service exists on this host, so no
 * id is ever reported and the OAID stays unset.
 */
public class MiitHelper {

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }

    public final AppIdsUpdater updater;

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }
}
