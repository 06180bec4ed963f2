/*
 * Pairs a typed response body with its header map, in which each header name maps to a list of
 * values.
 */
package http;

import java.util.List;
import java.util.Map;

public class ApiResult<T> {
    private Map<String, List<String>> headers;
    private T body;

    public ApiResult(Map<String, List<String>> headers, int statusCode, T body) {
        this.headers = headers;
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
