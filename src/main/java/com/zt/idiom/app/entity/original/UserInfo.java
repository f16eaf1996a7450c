/*
 * Plain user record that MethodManager serializes with Gson and stores through
 * SPUtil.saveUserInfo; here gold is a String.
 */
package com.zt.idiom.app.entity.original;

public class UserInfo {

    public long user_id;
    public String name;
    public String wx_openid;
    public String wx_unionid;
    public String wx_img;
    public String gold;

    @Override
    public String toString() {
        return "{" +
                "user_id=" + user_id +
                ", name='" + name + '\'' +
                ", wx_openid='" + wx_openid + '\'' +
                ", wx_unionid='" + wx_unionid + '\'' +
                ", wx_img='" + wx_img + '\'' +
                ", gold='" + gold + '\'' +
                '}';
    }
}
