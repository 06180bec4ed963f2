package http;

import fv.u_2;

public interface MultipartBodyBuilder {
    MultipartBodyBuilder setType(MediaType type);

    /**
     * Parts are added in the order they are called, before build.
     */
    MultipartBodyBuilder addPart(u_2 headers, RequestBody body);

    RequestBody build();

    MultipartBodyBuilder addFormDataPart(String name, String value);
}
