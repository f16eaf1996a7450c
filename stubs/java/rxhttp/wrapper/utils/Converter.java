// Stand-in for RxHttp's Converter: turns a successful response body into rawType<types...>.
package rxhttp.wrapper.utils;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.exception.ParseException;

public final class Converter {

    public static <R> R convertTo(Response response, Type rawType, Type... types) throws IOException {
        // Non-2xx replies throw ParseException here; RxHttp itself throws HttpStatusCodeException.
        if (!response.isSuccessful()) {
            throw new ParseException(String.valueOf(response.code()), response.message(), response);
        }
        Type type = types.length == 0 ? rawType : new ParameterizedTypeImpl(types, null, rawType);
        return FastJsonConverter.create().convert(response.body(), type);
    }
}
