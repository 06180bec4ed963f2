package http;

import fv.u_2;

import java.io.Closeable;

/**
 * Closeable: close every response, successful or not, to release it.
 */
public interface HttpResponse extends Closeable {
    boolean isSuccessful();

    HttpResponseBody body();

    u_2 headers();

    int code();

    HttpRequest request();
}
