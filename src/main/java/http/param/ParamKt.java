/*
 * Factories for RxHttp params from a url: a GET param without a body and a POST param with a body.
 */
package http.param;

import rxhttp.wrapper.annotations.NonNull;
import rxhttp.wrapper.param.BodyParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.NoBodyParam;

public final class ParamKt {

    public static NoBodyParam newGetParam(@NonNull String url) {
        return new NoBodyParam(url, Method.GET);
    }

    public static BodyParam newPostParam(@NonNull String url) {
        return new BodyParam(url, Method.POST);
    }
}
