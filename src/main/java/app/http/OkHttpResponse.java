package app.http;

import fv.d0_2;
import fv.u_2;

import net.HttpRequest;
import http.HttpResponse;
import http.HttpResponseBody;

/**
 * Pass-through over a d0_2; body() and request() create a new wrapper on every call.
 */
public class OkHttpResponse implements HttpResponse {
    private final d0_2 okHttpResponse;

    OkHttpResponse(d0_2 okHttpResponse) {
        this.okHttpResponse = okHttpResponse;
    }

    public static HttpResponse wrap(d0_2 okHttpResponse) {
        return new OkHttpResponse(okHttpResponse);
    }

    @Override
    public boolean isSuccessful() {
        return okHttpResponse.U0();
    }

    @Override
    public HttpResponseBody body() {
        return OkHttpResponseBody.wrap(okHttpResponse.d());
    }

    /**
     * Closes the wrapped d0_2 itself.
     */
    @Override
    public void close() {
        okHttpResponse.close();
    }

    @Override
    public u_2 headers() {
        return okHttpResponse.g();
    }

    @Override
    public int code() {
        return okHttpResponse.q();
    }

    @Override
    public HttpRequest request() {
        return OkHttpRequest.wrap(okHttpResponse.R());
    }

    @Override
    public String toString() {
        return okHttpResponse.toString();
    }
}
