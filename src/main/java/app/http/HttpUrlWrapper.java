/*
 * Adapts an okhttp3.HttpUrl to the app's HttpUrl interface and adapts okhttp3.HttpUrl.Builder as
 * the nested Builder. Read accessors forward to the wrapped URL. newBuilder() copies parts of the
 * URL into a fresh Builder, and newBuilder(String) resolves a link against the URL.
 * Builder.build() produces a new wrapper, and unwrap() returns the okhttp3 value to callers such
 * as the request builder's url().
 */
package app.http;

import java.util.List;

import http.HttpUrl;
import http.HttpUrlBuilder;

/**
 * HttpUrl view over a okhttp3.HttpUrl; equality and hash code follow it, so any HttpUrl whose unwrap() equals this okhttp3.HttpUrl
 * compares equal.
 */
public class HttpUrlWrapper implements HttpUrl {
    /**
     * Set only by the constructor; every accessor, equals and hashCode read it.
     */
    private okhttp3.HttpUrl httpUrl;

    protected HttpUrlWrapper(okhttp3.HttpUrl url) {
        httpUrl = url;
    }

    public static HttpUrlWrapper of(okhttp3.HttpUrl url) {
        return new HttpUrlWrapper(url);
    }

    @Override
    public okhttp3.HttpUrl unwrap() {
        return httpUrl;
    }

    public String host() {
        return httpUrl.host();
    }

    public String encodedPath() {
        return httpUrl.encodedPath();
    }

    public List<String> pathSegments() {
        return httpUrl.pathSegments();
    }

    @Override
    public boolean equals(Object other) {
        // A null argument, or one that is not an HttpUrl, yields false through the instanceof
        // check before unwrap() is reached.
        return other instanceof HttpUrl && httpUrl.equals(((HttpUrl) other).unwrap());
    }

    public String encodedQuery() {
        return httpUrl.encodedQuery();
    }

    public String fragment() {
        return httpUrl.fragment();
    }

    public String password() {
        return httpUrl.password();
    }

    /**
     * Builds a new Builder from scheme, fragment, encoded path, password, port, encoded query and
     * host rather than from okhttp3's own newBuilder(). The result therefore starts from those
     * seven values only.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.setScheme(scheme());
        builder.setFragment(fragment());
        builder.setEncodedPath(encodedPath());
        builder.setPassword(password());
        builder.setPort(port());
        builder.setEncodedQuery(encodedQuery());
        builder.setHost(host());
        return builder;
    }

    @Override
    public Builder newBuilder(String link) {
        // Resolves link relative to this URL, so a relative link such as "../c" replaces path
        // segments of this URL. A null from okhttp3 and an IllegalArgumentException both become
        // null, so callers must check the result before using it.
        try {
            okhttp3.HttpUrl.Builder resolved = httpUrl.newBuilder(link);
            return resolved == null ? null : new Builder(resolved);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public int port() {
        return httpUrl.port();
    }

    public String scheme() {
        return httpUrl.scheme();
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
     * Chainable wrapper over okhttp3.HttpUrl.Builder; each setter forwards one value and returns this.
     */
    public static class Builder implements HttpUrlBuilder {
        private okhttp3.HttpUrl.Builder builder;

        public Builder() {
            builder = new okhttp3.HttpUrl.Builder();
        }

        /**
         * Adopts an okhttp3 builder that already holds a resolved URL, as newBuilder(String)
         * needs.
         */
        Builder(okhttp3.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        @Override
        public HttpUrlBuilder addQueryParameter(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        @Override
        public HttpUrlBuilder fromUrl(String url) {
            // Ignores this builder's state and returns a different Builder parsed from url.
            // Callers must continue with the returned builder. HttpUrl.get throws
            // IllegalArgumentException when url is not a well-formed http or https URL.
            return HttpUrlWrapper.of(okhttp3.HttpUrl.get(url)).newBuilder();
        }

        /**
         * okhttp3 throws IllegalStateException when the scheme or host is missing, so a Builder
         * from the no-argument constructor needs setScheme and setHost first.
         */
        @Override
        public HttpUrl build() {
            return new HttpUrlWrapper(builder.build());
        }

        public HttpUrlBuilder addPathSegment(String pathSegment) {
            builder.addPathSegment(pathSegment);
            return this;
        }

        /**
         * Entries are appended in list order through addPathSegment, each as one segment; an empty
         * list leaves the path unchanged.
         */
        public HttpUrlBuilder addPathSegments(List<String> pathSegments) {
            for (String pathSegment : pathSegments) {
                addPathSegment(pathSegment);
            }
            return this;
        }

        public HttpUrlBuilder setHost(String host) {
            builder.host(host);
            return this;
        }

        public HttpUrlBuilder setEncodedPath(String encodedPath) {
            builder.encodedPath(encodedPath);
            return this;
        }

        public HttpUrlBuilder setEncodedQuery(String encodedQuery) {
            builder.encodedQuery(encodedQuery);
            return this;
        }

        public HttpUrlBuilder setFragment(String fragment) {
            builder.fragment(fragment);
            return this;
        }

        public HttpUrlBuilder setPassword(String password) {
            builder.password(password);
            return this;
        }

        /**
         * okhttp3 rejects ports outside 1 to 65535 with IllegalArgumentException.
         */
        public HttpUrlBuilder setPort(int port) {
            builder.port(port);
            return this;
        }

        public HttpUrlBuilder setScheme(String scheme) {
            builder.scheme(scheme);
            return this;
        }
    }
}
