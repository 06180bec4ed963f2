package app.http;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import fv.b0_2;
import fv.c0_2;
import fv.u_2;

import net.HttpRequest;
import net.HttpRequestBody;
import http.HttpRequestBuilder;
import net.Url;

@Instrumented
public class OkHttpRequest implements HttpRequest {
    protected b0_2 request;

    OkHttpRequest(b0_2 request) {
        this.request = request;
    }

    /**
     * Each call returns a new UploadBody with its own byte counter; a listener attaches only if
     * request.a() is a ProgressRequestBody.
     */
    @Override
    public HttpRequestBody body() {
        return UploadBody.wrap(request.a());
    }

    @Override
    public u_2 headers() {
        return request.e();
    }

    @Override
    public Url url() {
        return HttpUrlWrapper.of(request.k());
    }

    @Override
    public b0_2 unwrap() {
        return request;
    }

    @Override
    public String method() {
        return request.h();
    }

    @Override
    public String toString() {
        return request.toString();
    }

    public static HttpRequest wrap(b0_2 okHttpRequest) {
        return new OkHttpRequest(okHttpRequest);
    }

    public static HttpRequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    /**
     * When the builder is a b0_2.a_2, the request is built through OkHttp3Instrumentation.build so
     * the New Relic agent sees it.
     */
    OkHttpRequest(RequestBuilder requestBuilder) {
        b0_2.a_2 builder = requestBuilder.builder;
        request = !(builder instanceof b0_2.a_2) ? builder.b() : OkHttp3Instrumentation.build(builder);
    }

    /**
     * Chainable; build() may be called again, each time producing a new OkHttpRequest from the
     * builder's current state.
     */
    public static class RequestBuilder implements HttpRequestBuilder {
        protected final b0_2.a_2 builder;

        public RequestBuilder() {
            builder = new b0_2.a_2();
        }

        /**
         * Passes the unwrapped body, so a progress listener must be set on the HttpRequestBody
         * before the request is written.
         */
        @Override
        public HttpRequestBuilder post(HttpRequestBody body) {
            builder.m(body.unwrap());
            return this;
        }

        @Override
        public HttpRequestBuilder addHeader(String name, String value) {
            builder.a(name, value);
            return this;
        }

        @Override
        public HttpRequestBuilder removeHeader(String name) {
            builder.v(name);
            return this;
        }

        @Override
        public HttpRequest build() {
            return new OkHttpRequest(this);
        }

        @Override
        public HttpRequestBuilder post(c0_2 body) {
            builder.m(body);
            return this;
        }

        @Override
        public HttpRequestBuilder head() {
            builder.d();
            return this;
        }

        @Override
        public HttpRequestBuilder url(Url url) {
            builder.u(url.unwrap());
            return this;
        }

        @Override
        public HttpRequestBuilder get() {
            builder.g();
            return this;
        }
    }
}
