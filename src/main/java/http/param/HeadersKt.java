/*
 * Static helpers that add headers to an RxHttp IHeaders and return it cast to Param.
 */
package http.param;

import rxhttp.wrapper.param.IHeaders;
import rxhttp.wrapper.param.Param;

public final class HeadersKt {

    public static Param addHeader(IHeaders recv, String name, String value) {
        recv.getHeadersBuilder().add(name, value);
        return (Param) recv;
    }

    /**
     * 添加请求分块的Header
     */
    public static Param addRangeHeader(IHeaders iHeaders, long start, long end) {
        // An end below start becomes -1 and is dropped: (100, 50) gives bytes=100- and (0, 499)
        // gives bytes=0-499.
        end = end >= start ? end : -1;
        String rangeHeader = "bytes=" + start + "-";
        if (end >= 0) {
            rangeHeader += end;
        }
        return iHeaders.addHeader("RANGE", rangeHeader);
    }
}
