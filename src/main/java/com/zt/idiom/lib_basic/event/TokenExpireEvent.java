package com.zt.idiom.lib_basic.event;

/**
 * Posted on the bus when the backend answers 401.
 */
public class TokenExpireEvent {

    public final String msg;

    public TokenExpireEvent(String msg) {
        this.msg = msg;
    }
}
