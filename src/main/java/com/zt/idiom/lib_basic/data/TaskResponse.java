/*
 * Server response envelope holding a business code, a message and an optional payload; code 200
 * means success and 401 an expired token.
 */
package com.zt.idiom.lib_basic.data;

import java.util.List;

public class TaskResponse<T> {

    /**
     * 状态码
     */
    public int code;

    /**
     * 提示
     */
    public String msg;

    /**
     * data 可能为null
     */
    public T data;

    public boolean isTaskSuccess() {
        return code == 200;
    }

    public boolean isTaskExpire() {
        return code == 401;
    }

    public boolean isList() {
        return data != null && data instanceof List;
    }
}
