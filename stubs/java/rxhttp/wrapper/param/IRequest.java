// Stand-in for RxHttp's IRequest: the body a param sends.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public interface IRequest {

    RequestBody getRequestBody();
}
