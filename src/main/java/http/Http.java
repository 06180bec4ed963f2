/*
 * Static entry point to the HTTP abstraction: each method returns an interface type backed by a
 * wrapper class in app.http, so callers can create clients, requests, URLs, request bodies,
 * multipart builders and media types without naming those classes. createRequestBody hands its
 * array, offset and count straight to UploadBody.create.
 */
package http;

import app.http.HttpClientWrapper;
import app.http.HttpUrlWrapper;
import app.http.MediaTypeWrapper;
import app.http.MultipartBodyBuilderWrapper;
import app.http.OkHttpRequest;
import app.http.UploadBody;

public class Http {
    public static HttpClientBuilder newClientBuilder() {
        return HttpClientWrapper.builder();
    }

    public static RequestBody createRequestBody(MediaType mediaType, byte[] content, int offset, int byteCount) {
        return UploadBody.create(mediaType, content, offset, byteCount);
    }

    public static MultipartBodyBuilder newMultipartBuilder() {
        return new MultipartBodyBuilderWrapper();
    }

    public static HttpRequestBuilder newRequestBuilder() {
        return OkHttpRequest.newBuilder();
    }

    public static HttpUrlBuilder newUrlBuilder() {
        return new HttpUrlWrapper.Builder();
    }

    public static MediaType parseMediaType(String s) {
        return MediaTypeWrapper.parse(s);
    }
}
