/*
 * Builds the shared HTTP client for RxHttp. init creates an OkHttp client with a file-backed
 * cookie jar, 10-second connect, read and write timeouts and the platform's default hostname
 * verifier. It registers that client with RxHttpPlugins, turns debug output off and passes every
 * request's params through RequestParamUtil.assembleParam before sending.
 */
package com.fendedex.utils.rxhttp;

import android.app.Application;

import com.fendedex.utils.RequestParamUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.cookie.CookieStore;

public class RxHttpManager {

    static {
        FastJsonConverter.create();
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {

        // Cookies persist under the app's external cache directory, so they survive restarts as
        // long as that directory does.
        File cookieStore = new File(application.getExternalCacheDir(), "RxHttpCookie");


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(new CookieStore(cookieStore));
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        // The lambda passed to setOnParamAssembly hands each param to RequestParamUtil.assembleParam and returns
        // its result.
        RxHttpPlugins
                .init(builder.build())
                .setDebug(false)
                .setOnParamAssembly(param ->
                        RequestParamUtil.assembleParam(param)
                );

    }
}
