/*
 * Read-only view of a built request; unwrap() exposes the underlying OkHttp Request.
 */
package http;

import okhttp3.Request;
import okhttp3.Headers;

public interface HttpRequest {
    RequestBody body();

    Headers headers();

    HttpUrl url();

    Request unwrap();

    String method();
}
