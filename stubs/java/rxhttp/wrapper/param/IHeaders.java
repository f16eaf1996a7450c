// Stand-in for RxHttp's IHeaders: a param's header builder.
package rxhttp.wrapper.param;

import okhttp3.Headers;

public interface IHeaders<P extends Param<P>> {

    Headers.Builder getHeadersBuilder();

    @SuppressWarnings("unchecked")
    default P addHeader(String key, String value) {
        getHeadersBuilder().add(key, value);
        return (P) this;
    }
}
