package app.http;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.Request;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import http.Call2;
import http.HttpClient;
import http.HttpClientBuilder;
import http.HttpRequest;

@Instrumented
public class HttpClientWrapper implements HttpClient {
    protected final OkHttpClient okHttpClient;

    HttpClientWrapper(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * When client is an OkHttpClient, calls are created through OkHttp3Instrumentation.newCall so the New
     * Relic agent can record them.
     */
    @Override
    public Call2 newCall(HttpRequest request) {
        OkHttpClient client = okHttpClient;
        Request okRequest = request.unwrap();
        return OkHttpCall.wrap(!(client instanceof OkHttpClient) ?
                client.newCall(okRequest) :
                OkHttp3Instrumentation.newCall(client, okRequest));
    }

    /**
     * Starts from this client's newBuilder() instead of empty, unlike builder(); build() yields a separate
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
        protected final OkHttpClient.Builder builder;

        public ClientBuilder() {
            builder = new OkHttpClient.Builder();
        }

        /**
         * Seeded from the wrapped client's newBuilder(), so later calls add to that configuration.
         */
        protected ClientBuilder(HttpClientWrapper client) {
            builder = client.okHttpClient.newBuilder();
        }

        @Override
        public HttpClientBuilder timeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        @Override
        public HttpClientBuilder addInterceptor(Interceptor interceptor) {
            // Interceptors are handed over in call order.
            builder.addInterceptor(interceptor);
            return this;
        }

        @Override
        public HttpClient build() {
            return new HttpClientWrapper(builder.build());
        }
    }
}
