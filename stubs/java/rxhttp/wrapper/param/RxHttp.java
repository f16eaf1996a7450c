// Stand-in for RxHttp's RxHttp entry point: posts a body on the client given to RxHttpPlugins and parses the answer.
package rxhttp.wrapper.param;

import android.util.Log;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.parse.AbstractParser;

public class RxHttp {

    private final BodyParam param;

    private RxHttp(BodyParam param) {
        this.param = param;
    }

    public static RxHttp postBody(String url) {
        return new RxHttp(new BodyParam(url, Method.POST));
    }

    public RxHttp setBody(RequestBody body) {
        param.setBody(body);
        return this;
    }

    /**
     * Runs execute() on the thread that subscribes; RxHttp by default enqueues the call
     * asynchronously instead.
     */
    public <T> Observable<T> asParser(AbstractParser<T> parser) {
        return Observable.just(param).map(p -> {
            Request request = RxHttpPlugins.onParamAssembly(p).buildRequest();
            if (RxHttpPlugins.isDebug()) Log.d("RxHttp", request.toString());
            try (Response response = RxHttpPlugins.getOkHttpClient().newCall(request).execute()) {
                return parser.onParse(response);
            }
        });
    }
}
