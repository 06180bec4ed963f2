/*
 * Fluent builder that starts from a URL string, adds path segments and query parameters, then
 * builds an HttpUrl.
 */
package http;

public interface HttpUrlBuilder {
    HttpUrlBuilder addQueryParameter(String name, String value);

    HttpUrlBuilder addPathSegment(String segment);

    HttpUrl build();

    HttpUrlBuilder fromUrl(String url);
}
