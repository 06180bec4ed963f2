/*
 * A response body read as a byte stream, a character stream or one string; string() can throw
 * IOException.
 */
package http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public interface HttpResponseBody extends Closeable {
    InputStream byteStream();

    Reader charStream();

    String string() throws IOException;
}
