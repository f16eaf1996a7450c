package com.fendedex.bean;

/**
 * Envelope of the config and level answers: status 1 is ok, data holds the result.
 */
public class Response<T> {
    public int status;
    public String msg;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
