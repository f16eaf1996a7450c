/*
 * Plain holder that pairs a user id with an int gold amount.
 */
package com.zt.idiom.app.entity.event;

public class UserInfoEvent {
    public long user_id;
    public int gold;
}
