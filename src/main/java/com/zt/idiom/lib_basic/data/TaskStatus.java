/*
 * Maps failures to user-facing text: one fixed connect-error message, and one message per HTTP
 * status code.
 */
package com.zt.idiom.lib_basic.data;

public class TaskStatus {

    public static final int HSC_400 = 400;

    public static final int HSC_403 = 403;

    public static final int HSC_404 = 404;

    public static final int HSC_500 = 500;

    public static final int HSC_503 = 503;

    public static String getConnectError() {
        return "加载失败";
    }

    public static String getHttpError(int code) {
        // Codes other than 400, 403, 404, 500 and 503 fall to default; for example, 502 gets the
        // generic message.
        switch (code) {
            case HSC_400:
                return "请求格式出错啦～";
            case HSC_500:
                return "服务器开小差啦～";
            case HSC_503:
                return "服务器已经爆了～";
            case HSC_403:
                return "请求被拒绝啦～";
            case HSC_404:
                return "请求的地址有错误～";
            default:
                return "请求出了点小差错～";
        }
    }
}
