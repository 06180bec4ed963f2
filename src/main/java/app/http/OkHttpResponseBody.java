package app.http;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import http.HttpResponseBody;

/**
 * Forwards every call to the one ResponseBody given at construction; nothing is buffered here, so string()
 * and the streams share that body.
 */
public class OkHttpResponseBody implements HttpResponseBody {
    private final ResponseBody responseBody;

    OkHttpResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    public static HttpResponseBody wrap(ResponseBody responseBody) {
        return new OkHttpResponseBody(responseBody);
    }

    @Override
    public InputStream byteStream() {
        return responseBody.byteStream();
    }

    @Override
    public Reader charStream() {
        return responseBody.charStream();
    }

    @Override
    public void close() {
        responseBody.close();
    }

    @Override
    public String string() throws IOException {
        return responseBody.string();
    }
}
