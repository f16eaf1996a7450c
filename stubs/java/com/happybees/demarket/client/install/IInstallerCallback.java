// Stand-in for the happybees market client's silent-install callback.
package com.happybees.demarket.client.install;

public interface IInstallerCallback {
    void finishInstall(int state);
}
