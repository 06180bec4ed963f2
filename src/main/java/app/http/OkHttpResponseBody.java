package app.http;

import fv.e0_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import http.HttpResponseBody;

/**
 * Forwards every call to the one e0_2 given at construction; nothing is buffered here, so string()
 * and the streams share that body.
 */
public class OkHttpResponseBody implements HttpResponseBody {
    private final e0_2 responseBody;

    OkHttpResponseBody(e0_2 responseBody) {
        this.responseBody = responseBody;
    }

    public static HttpResponseBody wrap(e0_2 responseBody) {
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
