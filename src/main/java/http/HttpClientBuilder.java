/*
 * Fluent builder: the timeout and interceptor setters return the builder for chaining, and build()
 * produces the HttpClient.
 */
package http;

import okhttp3.Interceptor;

import java.util.concurrent.TimeUnit;

public interface HttpClientBuilder {
    HttpClientBuilder timeout(long timeout, TimeUnit timeUnit);

    HttpClientBuilder addInterceptor(Interceptor interceptor);

    HttpClient build();
}
