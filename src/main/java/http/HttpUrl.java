/*
 * A URL wrapper that exposes the OkHttp HttpUrl through unwrap() and can start a builder from a
 * link.
 */
package http;

public interface HttpUrl {
    HttpUrlBuilder newBuilder(String link);

    okhttp3.HttpUrl unwrap();
}
