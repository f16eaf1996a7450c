// Stand-in for RxHttp's ParseException: a reply that could not be turned into a result.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
