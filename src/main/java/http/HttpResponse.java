/*
 * A response with its status, headers, body and originating request; as a Closeable, it has to be
 * closed after use.
 */
package http;

import okhttp3.Headers;

import java.io.Closeable;

public interface HttpResponse extends Closeable {
    boolean isSuccessful();

    HttpResponseBody body();

    Headers headers();

    int code();

    HttpRequest request();
}
