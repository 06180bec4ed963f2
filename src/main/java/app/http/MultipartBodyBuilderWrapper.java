package app.http;

import fv.u_2;
import fv.y_2;

import net.HttpMediaType;
import net.HttpRequestBody;
import net.MultipartBodyBuilder;

public class MultipartBodyBuilderWrapper implements MultipartBodyBuilder {
    private y_2.a_2 builder = new y_2.a_2();

    @Override
    public MultipartBodyBuilderWrapper addFormDataPart(String name, String value) {
        builder.a(name, value);
        return this;
    }

    @Override
    public MultipartBodyBuilderWrapper addPart(u_2 headers, HttpRequestBody body) {
        builder.b(headers, body.unwrap());
        return this;
    }

    @Override
    public UploadBody build() {
        // Wrapped in ProgressRequestBody so a listener set through UploadBody.setProgressListener
        // receives byte counts when the body is written.
        return UploadBody.wrap(ProgressRequestBody.wrapBody(builder.d()));
    }

    @Override
    public MultipartBodyBuilderWrapper setType(HttpMediaType type) {
        builder.e(type.unwrap());
        return this;
    }
}
