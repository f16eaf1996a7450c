// Stand-in for RxHttp's NoBodyParam: a request without a body (GET).
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class NoBodyParam extends Param<NoBodyParam> {

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
