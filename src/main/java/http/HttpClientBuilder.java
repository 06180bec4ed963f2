package http;

import fv.w_2;

import java.util.concurrent.TimeUnit;

public interface HttpClientBuilder {
    /**
     * The timeout is read in the given unit, for example 30 with SECONDS.
     */
    HttpClientBuilder timeout(long timeout, TimeUnit timeUnit);

    HttpClientBuilder addInterceptor(w_2 interceptor);

    HttpClient build();
}
