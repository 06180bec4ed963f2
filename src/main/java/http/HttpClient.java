/*
 * Turns a request into a Call2, and can start a builder for a derived client.
 */
package http;

public interface HttpClient {
    Call2 newCall(HttpRequest request);

    HttpClientBuilder newBuilder();
}
