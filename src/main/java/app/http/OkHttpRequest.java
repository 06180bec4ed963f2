/*
 * Adapts okhttp3 Request and Request.Builder to the app's HttpRequest and HttpRequestBuilder.
 * Builder methods forward to one Request.Builder. build() hands the builder to the
 * OkHttpRequest(RequestBuilder) constructor, which produces the okhttp3 Request. Accessors wrap
 * the body and URL in app types, while headers and unwrap() expose the okhttp3 objects directly.
 */
package app.http;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.Request;

import okhttp3.Headers;

import http.HttpRequest;
import http.RequestBody;
import http.HttpRequestBuilder;
import http.HttpUrl;

@Instrumented
public class OkHttpRequest implements HttpRequest {
    /**
     * Set once by either constructor; unwrap() exposes this same instance.
     */
    protected Request request;

    OkHttpRequest(Request request) {
        this.request = request;
    }

    /**
     * Each call returns a new UploadBody with its own byte counter; a listener attaches only if
     * request.body() is a ProgressRequestBody.
     */
    @Override
    public RequestBody body() {
        return UploadBody.wrap(request.body());
    }

    @Override
    public Headers headers() {
        return request.headers();
    }

    @Override
    public HttpUrl url() {
        // Returns a new HttpUrlWrapper on each call; wrappers compare equal when their okhttp3
        // URLs are equal.
        return HttpUrlWrapper.of(request.url());
    }

    @Override
    public Request unwrap() {
        return request;
    }

    @Override
    public String method() {
        return request.method();
    }

    @Override
    public String toString() {
        return request.toString();
    }

    public static HttpRequest wrap(Request okHttpRequest) {
        return new OkHttpRequest(okHttpRequest);
    }

    public static HttpRequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    /**
     * When the builder is a Request.Builder, the request is built through OkHttp3Instrumentation.build so
     * the New Relic agent sees it.
     */
    OkHttpRequest(RequestBuilder requestBuilder) {
        Request.Builder builder = requestBuilder.builder;
        request = !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder);
    }

    public static class RequestBuilder implements HttpRequestBuilder {
        /**
         * Read directly by the OkHttpRequest(RequestBuilder) constructor, which builds the request
         * from it.
         */
        protected final Request.Builder builder;

        public RequestBuilder() {
            builder = new Request.Builder();
        }

        /**
         * Passes the unwrapped body, so a progress listener must be set on the RequestBody
         * before the request is written.
         */
        @Override
        public HttpRequestBuilder post(RequestBody body) {
            builder.post(body.unwrap());
            return this;
        }

        @Override
        public HttpRequestBuilder addHeader(String name, String value) {
            // Keeps any values already present for name; removeHeader drops every value for that
            // name.
            builder.addHeader(name, value);
            return this;
        }

        @Override
        public HttpRequestBuilder removeHeader(String name) {
            builder.removeHeader(name);
            return this;
        }

        @Override
        public HttpRequest build() {
            // okhttp3 throws IllegalStateException when no URL was set.
            return new OkHttpRequest(this);
        }

        @Override
        public HttpRequestBuilder post(okhttp3.RequestBody body) {
            // Takes a raw okhttp3 body unchanged, so no UploadBody is created and no progress is
            // reported unless the caller wrapped the body.
            builder.post(body);
            return this;
        }

        @Override
        public HttpRequestBuilder head() {
            // get(), head() and post() each set the method on the shared builder, so the last one
            // called before build() decides the request's method and body.
            builder.head();
            return this;
        }

        @Override
        public HttpRequestBuilder url(HttpUrl url) {
            builder.url(url.unwrap());
            return this;
        }

        @Override
        public HttpRequestBuilder get() {
            builder.get();
            return this;
        }
    }
}
