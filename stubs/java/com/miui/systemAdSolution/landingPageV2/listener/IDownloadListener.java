// Stand-in for the MIUI system ad service's download listener (AIDL): a type only.
package com.miui.systemAdSolution.landingPageV2.listener;

public interface IDownloadListener {
}
