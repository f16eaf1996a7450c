// Stand-in for RxHttp's Method: the HTTP methods the params are built with.
package rxhttp.wrapper.param;

public enum Method {
    GET, POST
}
