package http.param;

import okhttp3.RequestBody;

import rxhttp.wrapper.param.IRequest;

public final class RequestKt {

    public static RequestBody getRequestBody(IRequest recv) {
        // Returns recv.h() as is.
        return recv.h();
    }
}
