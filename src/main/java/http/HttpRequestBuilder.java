/*
 * Fluent builder for HttpRequest: post takes either the wrapper RequestBody or a raw OkHttp body,
 * and get and head choose the method before build.
 */
package http;

public interface HttpRequestBuilder {
    HttpRequestBuilder post(RequestBody body);

    HttpRequestBuilder addHeader(String name, String value);

    HttpRequestBuilder removeHeader(String name);

    HttpRequest build();

    HttpRequestBuilder post(okhttp3.RequestBody body);

    HttpRequestBuilder head();

    HttpRequestBuilder url(HttpUrl url);

    HttpRequestBuilder get();
}
