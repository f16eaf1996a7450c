// Stand-in for RxHttp's BodyParam: a request carrying a ready-made body (POST).
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class BodyParam extends Param<BodyParam> {

    private RequestBody body;

    public BodyParam(String url, Method method) {
        super(url, method);
    }

    public BodyParam setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        return body != null ? body : RequestBody.create(new byte[0], null);
    }
}
