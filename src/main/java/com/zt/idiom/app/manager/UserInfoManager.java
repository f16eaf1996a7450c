/*
 * Reads the user profile that SPUtil stores as a JSON string and hands out single fields of it.
 * getInstance lazily creates one shared instance, which keeps no state of its own. Every getter
 * reads the stored string afresh, parses it into a new UserInfo with a new Gson, and returns one
 * field, or "" (0 for the id) when the string or the field is empty.
 */
package com.zt.idiom.app.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zt.idiom.app.entity.original.UserInfo;
import com.zt.idiom.lib_basic.utils.SPUtil;

public class UserInfoManager {


    public UserInfoManager() {
    }

    /**
     * 单例对象
     */
    public static UserInfoManager userInfoManager;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test inside the lock stops two racing first callers from each creating one.
     */
    public static UserInfoManager getInstance() {
        if (userInfoManager == null) {
            synchronized (UserInfoManager.class) {
                if (null == userInfoManager) {
                    userInfoManager = new UserInfoManager();
                }
            }
        }
        return userInfoManager;
    }


    /**
     * @Desc 获取用户头像
     **/
    public String getUserAvatar() {
        String userAvatar = "";
        // The stored string is read twice, once for the empty check and again for parsing. Gson
        // throws JsonSyntaxException if it is not valid JSON, and that is not caught here.
        if (!TextUtils.isEmpty(SPUtil.getUserInfo())) {
            UserInfo userInfo = new Gson().fromJson(SPUtil.getUserInfo(), UserInfo.class);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.wx_img)) {
                userAvatar = userInfo.wx_img;
            }
        }
        return userAvatar;
    }


    /**
     * @Desc 获取用户金币
     **/
    public String getUserGold() {
        String userGold = "";
        if (!TextUtils.isEmpty(SPUtil.getUserInfo())) {
            UserInfo userInfo = new Gson().fromJson(SPUtil.getUserInfo(), UserInfo.class);
            // gold is kept and returned as a String, so a stored gold of "" gives the same result
            // as no profile at all.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.gold)) {
                userGold = userInfo.gold;
            }
        }
        return userGold;
    }


    /**
     * @Desc 获取用户id
     **/
    public long getUserId() {
        long userId = 0;
        if (!TextUtils.isEmpty(SPUtil.getUserInfo())) {
            UserInfo userInfo = new Gson().fromJson(SPUtil.getUserInfo(), UserInfo.class);
            // Zero stands for no user here: a stored profile without a user_id, or with user_id 0,
            // yields 0, just as an empty store does.
            if (userInfo != null && userInfo.user_id != 0) {
                userId = userInfo.user_id;
            }
        }
        return userId;
    }


    /**
     * @Desc 获取用户名称
     **/
    public String getUserName() {
        String userName = "";
        if (!TextUtils.isEmpty(SPUtil.getUserInfo())) {
            UserInfo userInfo = new Gson().fromJson(SPUtil.getUserInfo(), UserInfo.class);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.name)) {
                userName = userInfo.name;
            }
        }
        return userName;
    }

    /**
     * @Desc 获取微信id
     **/
    public String getWxOpenId() {
        String wxOpenId = "";
        if (!TextUtils.isEmpty(SPUtil.getUserInfo())) {
            UserInfo userInfo = new Gson().fromJson(SPUtil.getUserInfo(), UserInfo.class);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.wx_openid)) {
                wxOpenId = userInfo.wx_openid;
            }
        }
        return wxOpenId;
    }

}
