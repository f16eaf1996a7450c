/*
 * Static helper that returns the OkHttp RequestBody of an RxHttp IRequest.
 */
package http.param;

import okhttp3.RequestBody;

import rxhttp.wrapper.param.IRequest;

public final class RequestKt {

    public static RequestBody getRequestBody(IRequest recv) {
        // Returns recv.getRequestBody() as is.
        return recv.getRequestBody();
    }
}
