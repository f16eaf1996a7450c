/*
 * Plain holder for update details; isUpdate and forceUpdate are boxed Booleans, so each can be
 * null as well as true or false.
 */
package com.zt.idiom.app.entity.original;

public class UpdateResult {

    public String app_ver;
    public Boolean isUpdate;
    public Boolean forceUpdate;
    public int newVersion;
    public String updateDescription;
    public String apkUrl;
    public int version_id;
    public int app_id;
    public String channel_code;


}
