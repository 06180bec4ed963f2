/*
 * A content-type wrapper that exposes its type string and the underlying OkHttp MediaType.
 */
package http;

public interface MediaType {
    okhttp3.MediaType unwrap();

    String type();
}
