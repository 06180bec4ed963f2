package app.http;

import fv.v_2;

import java.util.List;

import net.Url;
import net.UrlBuilder;

/**
 * Url view over a v_2; equality and hash code follow it, so any Url whose unwrap() equals this v_2
 * compares equal.
 */
public class HttpUrlWrapper implements Url {
    private v_2 httpUrl;

    protected HttpUrlWrapper(v_2 url) {
        httpUrl = url;
    }

    public static HttpUrlWrapper of(v_2 url) {
        return new HttpUrlWrapper(url);
    }

    @Override
    public v_2 unwrap() {
        return httpUrl;
    }

    public String host() {
        return httpUrl.b();
    }

    public String encodedPath() {
        return httpUrl.c();
    }

    public List<String> pathSegments() {
        return httpUrl.e();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Url && httpUrl.equals(((Url) other).unwrap());
    }

    public String encodedQuery() {
        return httpUrl.f();
    }

    public String fragment() {
        return httpUrl.g();
    }

    public String password() {
        return httpUrl.i();
    }

    /**
     * Copies field by field: only scheme, fragment, encoded path, password, port, path segments,
     * encoded query and host carry over.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.setScheme(scheme());
        builder.setFragment(fragment());
        builder.setEncodedPath(encodedPath());
        builder.setPassword(password());
        builder.setPort(port());
        builder.addPathSegments(pathSegments());
        builder.setEncodedQuery(encodedQuery());
        builder.setHost(host());
        return builder;
    }

    /**
     * Returns null rather than throwing when l rejects the link with IllegalArgumentException, so
     * callers must check for null.
     */
    @Override
    public Builder newBuilder(String link) {
        try {
            return new Builder(httpUrl.l(link));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public int port() {
        return httpUrl.o();
    }

    public String scheme() {
        return httpUrl.s();
    }

    @Override
    public String toString() {
        return httpUrl.toString();
    }

    @Override
    public int hashCode() {
        return httpUrl.hashCode();
    }

    /**
     * Chainable wrapper over v_2.a_2; each setter forwards one value and returns this.
     */
    public static class Builder implements UrlBuilder {
        private v_2.a_2 builder;

        public Builder() {
            builder = new v_2.a_2();
        }

        Builder(v_2.a_2 builder) {
            this.builder = builder;
        }

        @Override
        public UrlBuilder addQueryParameter(String name, String value) {
            builder.d(name, value);
            return this;
        }

        /**
         * Ignores this builder's state and returns a new builder filled from the parsed string.
         */
        @Override
        public UrlBuilder fromUrl(String url) {
            return HttpUrlWrapper.of(v_2.m(url)).newBuilder();
        }

        @Override
        public Url build() {
            return new HttpUrlWrapper(builder.e());
        }

        public UrlBuilder addPathSegment(String pathSegment) {
            builder.a(pathSegment);
            return this;
        }

        /**
         * Appends segments in list order; a null list throws NullPointerException.
         */
        public UrlBuilder addPathSegments(List<String> pathSegments) {
            for (String pathSegment : pathSegments) {
                addPathSegment(pathSegment);
            }
            return this;
        }

        public UrlBuilder setHost(String host) {
            builder.g(host);
            return this;
        }

        public UrlBuilder setEncodedPath(String encodedPath) {
            builder.h(encodedPath);
            return this;
        }

        public UrlBuilder setEncodedQuery(String encodedQuery) {
            builder.i(encodedQuery);
            return this;
        }

        public UrlBuilder setFragment(String fragment) {
            builder.j(fragment);
            return this;
        }

        public UrlBuilder setPassword(String password) {
            builder.t(password);
            return this;
        }

        public UrlBuilder setPort(int port) {
            builder.z(port);
            return this;
        }

        public UrlBuilder setScheme(String scheme) {
            builder.E(scheme);
            return this;
        }
    }
}
