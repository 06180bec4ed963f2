/*
 * Collects multipart parts in an okhttp3 MultipartBody.Builder. On build, the result is wrapped
 * first as a ProgressRequestBody and then as an UploadBody, so a listener set on the returned body
 * can report upload progress for the whole multipart payload.
 */
package app.http;

import okhttp3.Headers;
import okhttp3.MultipartBody;

import http.MediaType;
import http.RequestBody;
import http.MultipartBodyBuilder;

public class MultipartBodyBuilderWrapper implements MultipartBodyBuilder {
    private MultipartBody.Builder builder = new MultipartBody.Builder();

    @Override
    public MultipartBodyBuilderWrapper addFormDataPart(String name, String value) {
        builder.addFormDataPart(name, value);
        return this;
    }

    @Override
    public MultipartBodyBuilderWrapper addPart(Headers headers, RequestBody body) {
        builder.addPart(headers, body.unwrap());
        return this;
    }

    @Override
    public UploadBody build() {
        // okhttp3 throws IllegalStateException here if no part was added.
        return UploadBody.wrap(ProgressRequestBody.wrapBody(builder.build()));
    }

    @Override
    public MultipartBodyBuilderWrapper setType(MediaType type) {
        builder.setType(type.unwrap());
        return this;
    }
}
