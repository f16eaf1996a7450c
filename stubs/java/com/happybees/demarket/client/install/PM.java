// Stand-in for the happybees market client's silent installer: it cannot install here, and says so.
package com.happybees.demarket.client.install;

public class PM {
    private static final PM INSTANCE = new PM();

    public static PM getInstance() {
        return INSTANCE;
    }

    /** Answers 0 at once (1 would be installed). */
    public void installPackage(String apkPath, IInstallerCallback callback) {
        callback.finishInstall(0);
    }
}
