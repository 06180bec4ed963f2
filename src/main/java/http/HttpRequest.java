package http;

import fv.b0_2;
import fv.u_2;

public interface HttpRequest {
    /**
     * Body of the request, which callers should expect to be null for GET or HEAD.
     */
    RequestBody body();

    u_2 headers();

    HttpUrl url();

    b0_2 cacheControl();

    String method();
}
