// Stand-in for the GDT ad SDK's DownloadConfirmListener. Nothing is downloaded here, so nothing asks to confirm.
package com.qq.e.comm.compliance;

public interface DownloadConfirmListener {
}
