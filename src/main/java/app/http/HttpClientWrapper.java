package app.http;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import fv.b0_2;
import fv.w_2;
import fv.z_2;

import java.util.concurrent.TimeUnit;

import net.HttpCall;
import http.HttpClient;
import http.HttpClientBuilder;
import net.HttpRequest;

@Instrumented
public class HttpClientWrapper implements HttpClient {
    protected final z_2 okHttpClient;

    HttpClientWrapper(z_2 okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * When client is a z_2, calls are created through OkHttp3Instrumentation.newCall so the New
     * Relic agent can record them.
     */
    @Override
    public HttpCall newCall(HttpRequest request) {
        z_2 client = okHttpClient;
        b0_2 okRequest = request.unwrap();
        return OkHttpCall.wrap(!(client instanceof z_2) ?
                client.a(okRequest) :
                OkHttp3Instrumentation.newCall(client, okRequest));
    }

    /**
     * Starts from this client's z() instead of empty, unlike builder(); build() yields a separate
     * wrapper.
     */
    @Override
    public HttpClientBuilder newBuilder() {
        return new ClientBuilder(this);
    }

    public static HttpClientBuilder builder() {
        return new ClientBuilder();
    }

    public static class ClientBuilder implements HttpClientBuilder {
        protected final z_2.a_2 builder;

        public ClientBuilder() {
            builder = new z_2.a_2();
        }

        /**
         * Seeded from the wrapped client's z(), so later calls add to that configuration.
         */
        protected ClientBuilder(HttpClientWrapper client) {
            builder = client.okHttpClient.z();
        }

        @Override
        public HttpClientBuilder timeout(long timeout, TimeUnit unit) {
            builder.M(timeout, unit);
            return this;
        }

        @Override
        public HttpClientBuilder addInterceptor(w_2 interceptor) {
            // Interceptors are handed over in call order.
            builder.a(interceptor);
            return this;
        }

        @Override
        public HttpClient build() {
            return new HttpClientWrapper(builder.c());
        }
    }
}
