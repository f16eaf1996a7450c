// Stand-in for RxHttp's FastJsonConverter: parses a response body with fastjson.
package rxhttp.wrapper.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class FastJsonConverter {

    public static FastJsonConverter create() {
        return new FastJsonConverter();
    }

    public <T> T convert(ResponseBody body, Type type) throws IOException {
        try {
            return JSON.parseObject(body.string(), type);
        } finally {
            body.close();
        }
    }
}
