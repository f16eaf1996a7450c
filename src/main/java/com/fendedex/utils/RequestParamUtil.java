/*
 * Builds parts of outgoing requests: an okhttp JSON body from a string, a fastjson string from a
 * map, a JSON object of channel and device fields, and the channel header on RxHttp params. The
 * device fields are read again on every commonParams call, so each request gets current values.
 */
package com.fendedex.utils;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zt.idiom.BasicApplication;
import com.zt.idiom.app.utils.Utils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.param.Param;

/**
 * Request bodies and the common device fields of the config requests.
 */
public class RequestParamUtil {

    /**
     * Parsed once; every body built by buildBody carries this UTF-8 JSON content type.
     */
    public static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    public static RequestBody buildBody(String json) {
        return RequestBody.create(json, JSON_TYPE);
    }

    public static String mapToString(Map<String, Object> map) {
        return JSON.toJSONString(map);
    }

    /**
     * Each call returns a new object, so a caller can add its own keys without changing what other
     * requests send.
     */
    public static JSONObject commonParams() {
        Context context = BasicApplication.get();
        JSONObject json = new JSONObject();
        json.put("channel", BasicApplication.channel_codo);
        json.put("imei", Utils.getDeviceId(context));
        json.put("imsi", Utils.getIMSI(context));
        json.put("mac", Utils.getMACAddress(context));
        // The numeric SDK level, for example 29, not the release string.
        json.put("api", Build.VERSION.SDK_INT);
        json.put("uuid", Utils.getAndroidId(context));
        json.put("oaid", Utils.getDeniedXYTQID());
        return json;
    }

    /**
     * Every RxHttp request names its channel in a header.
     */
    public static Param<?> assembleParam(Param<?> param) {
        // The param is returned so the header can be added in the middle of a call chain.
        return param.addHeader("channel", String.valueOf(BasicApplication.channel_codo));
    }
}
