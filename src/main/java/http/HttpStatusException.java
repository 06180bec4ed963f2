/*
 * Checked exception that carries the HTTP status code of a failed request, read through
 * getStatusCode().
 */
package http;

public class HttpStatusException extends Exception {
    final int statusCode;

    public HttpStatusException(String message, int statusCode, String url) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
