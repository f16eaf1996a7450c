package com.fendedex.utils.rxhttp;

import java.io.IOException;

import okhttp3.Response;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.utils.Converter;

/**
 * Only status 1 with non-null t is returned; any other reply throws ParseException with code "111"
 * and the reply's message.
 */
public class ResponseParser<T> extends AbstractParser<T> {

    @Override
    public T onParse(Response response) throws IOException {

        final com.fendedex.bean.Response res = Converter.convertTo(response, com.fendedex.bean.Response.class, mType);

        // When data is null and mType is String.class, the message is used instead, so a status-1
        // reply without data still yields text.
        T t = (T) res.getData();
        //验证data是否为null,这里考虑了为null的情况，并且是String类型的情况
        if (t == null && mType == String.class) {
            @SuppressWarnings("unchecked")
            T result = (T) res.getMsg();
            t = result;
        }

        if (res.getStatus() == 1 && t != null)
            return t;
        else
            throw new ParseException(String.valueOf(111),res.getMsg(),response);
    }
}
