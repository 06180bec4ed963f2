/*
 * Adapts an okhttp3 Response to HttpResponse, forwarding status, success and headers. The body and
 * the originating request are returned in the app's wrapper types.
 */
package app.http;

import okhttp3.Response;
import okhttp3.Headers;

import http.HttpRequest;
import http.HttpResponse;
import http.HttpResponseBody;

/**
 * Pass-through over a Response; body() and request() create a new wrapper on every call.
 */
public class OkHttpResponse implements HttpResponse {
    private final Response okHttpResponse;

    OkHttpResponse(Response okHttpResponse) {
        this.okHttpResponse = okHttpResponse;
    }

    public static HttpResponse wrap(Response okHttpResponse) {
        return new OkHttpResponse(okHttpResponse);
    }

    @Override
    public boolean isSuccessful() {
        return okHttpResponse.isSuccessful();
    }

    @Override
    public HttpResponseBody body() {
        return OkHttpResponseBody.wrap(okHttpResponse.body());
    }

    /**
     * Closes the wrapped Response itself.
     */
    @Override
    public void close() {
        // Closing a Response also closes its body, so streams from body() cannot be read
        // afterwards.
        okHttpResponse.close();
    }

    @Override
    public Headers headers() {
        return okHttpResponse.headers();
    }

    @Override
    public int code() {
        return okHttpResponse.code();
    }

    @Override
    public HttpRequest request() {
        // okhttp3 reports the request that produced this response, which can differ from the one
        // the caller built, for example after a redirect or an added header.
        return OkHttpRequest.wrap(okHttpResponse.request());
    }

    @Override
    public String toString() {
        return okHttpResponse.toString();
    }
}
