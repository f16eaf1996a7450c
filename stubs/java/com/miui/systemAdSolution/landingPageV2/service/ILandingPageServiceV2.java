// Stand-in for the MIUI system ad service's AIDL interface. No such service exists here, so binding to it fails.
package com.miui.systemAdSolution.landingPageV2.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.miui.systemAdSolution.landingPageV2.listener.IDownloadListener;

public interface ILandingPageServiceV2 {
    boolean handleDeeplinkViaMsa(String eventId, String packageName, String deepLink) throws RemoteException;

    boolean downloadViaMsa(IDownloadListener listener, String source, String uri, String packageName,
                           int actionCode, String packages) throws RemoteException;

    boolean cancelDownload(String source) throws RemoteException;

    interface Stub {
        /** Only a binder in this process can hold the service. */
        static ILandingPageServiceV2 asInterface(IBinder binder) {
            return binder == null ? null
                    : (ILandingPageServiceV2) binder.queryLocalInterface(ILandingPageServiceV2.class.getName());
        }
    }
}
