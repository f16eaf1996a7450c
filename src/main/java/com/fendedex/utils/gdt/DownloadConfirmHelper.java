package com.fendedex.utils.gdt;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * GDT's download compliance: when enabled, ads that download an app ask through this listener.
 */
public class DownloadConfirmHelper {

    public static boolean confirmEnabled = true;

    public static DownloadConfirmListener confirmListener = new DownloadConfirmListener() {
    };
}
