/*
 * Fluent builder for a multipart body: set the multipart type, add raw parts or form fields, then
 * build a RequestBody.
 */
package http;

import okhttp3.Headers;

public interface MultipartBodyBuilder {
    MultipartBodyBuilder setType(MediaType type);

    MultipartBodyBuilder addPart(Headers headers, RequestBody body);

    RequestBody build();

    MultipartBodyBuilder addFormDataPart(String name, String value);
}
