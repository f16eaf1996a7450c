/*
 * Builds one RxHttp POST observable for each config call: the caller's request body goes to a path
 * under the base_url string resource, and the reply is parsed by ResponseParser into the return
 * type. The callers own the body and the subscription.
 */
package com.fendedex.service;

import com.fendedex.R;
import com.fendedex.bean.LockConfig;
import com.fendedex.bean.MainConfig;
import com.fendedex.bean.WordDto;
import com.fendedex.utils.rxhttp.ResponseParser;
import com.zt.idiom.BasicApplication;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import rxhttp.wrapper.param.RxHttp;

/**
 * The config and level calls; each posts its body to the backend named by R.string.base_url.
 */
public class ApiService {

    public static Observable<MainConfig> getMainConfig(RequestBody body) {
        // The trailing {} makes an anonymous subclass, so MainConfig stays in its generic
        // superclass where the parser can read it at runtime; the three calls below follow the
        // same pattern.
        return RxHttp.postBody(url("api/config/main")).setBody(body).asParser(new ResponseParser<MainConfig>() {});
    }

    public static Observable<WordDto> getWord(RequestBody body) {
        return RxHttp.postBody(url("api/config/word")).setBody(body).asParser(new ResponseParser<WordDto>() {});
    }

    public static Observable<String> getModuleConfig(RequestBody body) {
        return RxHttp.postBody(url("api/config/module")).setBody(body).asParser(new ResponseParser<String>() {});
    }

    public static Observable<LockConfig> getLockConfig(RequestBody body) {
        return RxHttp.postBody(url("api/config/lock")).setBody(body).asParser(new ResponseParser<LockConfig>() {});
    }

    private static String url(String path) {
        // The path is appended with no separator added, so base_url must end with a slash for
        // paths such as api/config/main to form a valid address.
        return BasicApplication.get().getString(R.string.base_url) + path;
    }
}
