// Stand-in for RxHttp's Param: url, method, headers and body of one request, built into an OkHttp Request.
package rxhttp.wrapper.param;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class Param<P extends Param<P>> implements IHeaders<P>, IRequest {

    private final String url;
    private final Method method;
    private final Headers.Builder headersBuilder = new Headers.Builder();

    public Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @Override
    public Headers.Builder getHeadersBuilder() {
        return headersBuilder;
    }

    public Request buildRequest() {
        return new Request.Builder().url(url).headers(headersBuilder.build())
                .method(method.name(), getRequestBody()).build();
    }
}
