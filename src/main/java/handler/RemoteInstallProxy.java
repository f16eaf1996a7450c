package handler;

import api.util.Logger2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.miui.systemAdSolution.landingPageV2.listener.IDownloadListener;
import com.miui.systemAdSolution.landingPageV2.service.ILandingPageServiceV2;

import java.util.List;

/**
 * Binds the system ad service for each call, waits up to TIMEOUT_MS for it, makes one call, then
 * unbinds.
 */
public class RemoteInstallProxy {

    public static final String TAG = "RemoteInstallProxy";
    public static final String ACTION = "miui.intent.action.ad.LANDING_PAGE_SERVICEV2";
    public static final String AD_SOLUTION_PACKAGE = "com.miui.systemAdSolution";
    public Context context;
    public ILandingPageServiceV2 remoteService;
    /**
     * Guards remoteService. onServiceConnected notifies on it to wake a waiting caller.
     */
    public final Object lock = new Object();
    public static final long TIMEOUT_MS = 1000L;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                synchronized (lock) {
                    remoteService = ILandingPageServiceV2.Stub.asInterface(iBinder);
                    // Wakes a caller blocked in waitForService.
                    lock.notifyAll();
                }
            } catch (Exception e) {
                Logger2.error(TAG, "onServiceConnected", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger2.debug(TAG, "onServiceDisconnected");
            synchronized (lock) {
                remoteService = null;
            }
        }
    };

    public RemoteInstallProxy(Context context) {
        this.context = context;
    }

    /**
     * Returns false when the service is not installed, does not connect within the timeout, or the
     * call throws.
     */
    public boolean handleDeeplink(String eventId, String packageName, String deepLink) {
        try {
            // lock.wait releases this monitor, so onServiceConnected can take it. That callback
            // arrives on the main thread, so calling this from the main thread blocks it until the
            // timeout.
            synchronized (lock) {
                if (waitForService()) {
                    Logger2.debug(TAG, "ready to launch", packageName, "via msa");
                    return remoteService.handleDeeplinkViaMsa(eventId, packageName, deepLink);
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "remote handle e : ", e);
        } finally {
            // Unbinds after every call, so the next call binds again. isBound also re-queries that
            // the service is installed.
            if (isBound()) {
                context.unbindService(connection);
                remoteService = null;
            }
        }
        return false;
    }

    private boolean isAdServiceAvailable(Context context) {
        try {
            Intent intent = buildServiceIntent();
            if (context != null && context.getPackageManager() != null) {
                List<ResolveInfo> resolves = context.getPackageManager().queryIntentServices(
                        intent, 0);
                if (resolves != null && resolves.size() > 0) {
                    Logger2.debug(TAG, "find the ad service in systemAdSolution.");
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "some exceptions occur when judge if there is the system ad app.", e);
        }
        Logger2.error(TAG, "there is no a systemAdSolution app.");
        return false;
    }

    private Intent buildServiceIntent() {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.setPackage(AD_SOLUTION_PACKAGE);
        return intent;
    }

    private boolean isBound() {
        // True only if the service still resolves and a binder has arrived.
        return isAdServiceAvailable(context) && remoteService != null;
    }

    /**
     * Must be called while holding lock, or wait throws IllegalMonitorStateException.
     */
    private boolean waitForService() throws Exception {
        bindIfNeeded();
        if (!isBound()) {
            // One wait of at most 1000 ms. The state is checked again afterwards because the
            // wake-up may not come from a connection.
            lock.wait(TIMEOUT_MS);
            if (!isBound()) {
                return false;
            }
        }
        return true;
    }

    private void bindIfNeeded() {
        if (remoteService == null) {
            bindService();
        }
    }

    public void bindService() {
        if (isAdServiceAvailable(context)) {
            try {
                Intent intent = buildServiceIntent();
                // The bind result is only logged. A failed bind shows up later as a timeout.
                Logger2.debug(TAG, String.valueOf(context.bindService(intent, connection, Context.BIND_AUTO_CREATE)));
            } catch (Exception e) {
                Logger2.error(TAG, "could not bind the service.", e);
            }
        }
    }

    /**
     * Same bind, call and unbind pattern as handleDeeplink. Exceptions are logged at debug level
     * only.
     */
    public boolean downloadViaRemote(IDownloadListener listener, String source, String uri, String packageName, int actionCode, String packages) {
        try {
            synchronized (lock) {
                if (waitForService()) {
                    Logger2.debug(TAG, "ready to download via Msa");
                    return remoteService.downloadViaMsa(listener, source, uri, packageName, actionCode, packages);
                }
            }
        } catch (Exception e) {
            Logger2.debug(TAG, "downloadViaMiMarket e : ", e);
        } finally {
            if (isBound()) {
                context.unbindService(connection);
                remoteService = null;
            }
        }
        return false;
    }

    /**
     * Same pattern again. It returns false if the service is unavailable.
     */
    public boolean cancelRemoteDownload(String source) {
        try {
            synchronized (lock) {
                if (waitForService()) {
                    Logger2.debug(TAG, "cancel download via Msa");
                    return remoteService.cancelDownload(source);
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "cancel e : ", e);
        } finally {
            if (isBound()) {
                context.unbindService(connection);
                remoteService = null;
            }
        }
        return false;
    }
}
