/*
 * OkHttp interceptor that passes each request down the chain unchanged and returns its response as
 * received.
 */
package com.zt.idiom.lib_basic.data;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        return chain.proceed(originalRequest);
    }
}
