/*
 * Request body base class that can route its output through a ProgressSink. Subclasses supply the
 * bytes in writeContent. writeTo either passes the sink straight through or wraps it in a
 * counting, buffered sink when a listener is set. wrapBody turns any okhttp3 RequestBody into one
 * of these.
 */
package app.http;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

abstract class ProgressRequestBody extends RequestBody {
    /**
     * The anonymous subclass forwards the content, length and type of body, so only the listener
     * routing is added.
     */
    public static ProgressRequestBody wrapBody(final RequestBody body) {
        return new ProgressRequestBody() {
            @Override
            public void writeContent(BufferedSink sink) throws IOException {
                body.writeTo(sink);
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public MediaType contentType() {
                return body.contentType();
            }
        };
    }

    /**
     * Null until setListener; UploadBody.setProgressListener installs the UploadBody here.
     */
    private ProgressSink.ProgressListener listener;

    public abstract void writeContent(BufferedSink sink) throws IOException;

    public void setListener(ProgressSink.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (listener == null) {
            // no listener to track progress, write straight to the sink.
            writeContent(sink);
        } else {
            // route the content through a sink that reports every written chunk to the listener.
            BufferedSink progressSink = Okio.buffer(new ProgressSink(sink, listener));
            writeContent(progressSink);
            // Okio.buffer holds bytes until flushed. Without this call, the last chunk would
            // neither reach sink nor be reported. The buffer is not closed, which leaves the
            // underlying sink open for okhttp3.
            progressSink.flush();
        }
    }
}
