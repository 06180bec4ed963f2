/*
 * A prepared request that runs synchronously on execute(), returning the response or throwing
 * IOException.
 */
package http;

import java.io.IOException;

public interface Call2 {
    HttpResponse execute() throws IOException;
}
