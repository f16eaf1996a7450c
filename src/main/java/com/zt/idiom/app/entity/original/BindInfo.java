/*
 * Plain holder for a user's binding details; user_id is a boxed Long, so it can be null.
 */
package com.zt.idiom.app.entity.original;

public class BindInfo {

    public Long user_id;
    public String name;
    public String wx_openid;
    public String wx_unionid;
    public String wx_img;
    public int gold;
}
