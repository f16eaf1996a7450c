// Stand-in for RxHttp's AbstractParser: a response parser that knows its result type from its subclass.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class AbstractParser<T> {

    protected Type mType;

    protected AbstractParser() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract T onParse(Response response) throws IOException;
}
