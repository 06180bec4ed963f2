/*
 * App-facing RequestBody that also serves as the ProgressSink listener. It totals the chunk sizes
 * reported while its delegate is written and passes the running total and the content length to
 * the app's progress listener.
 */
package app.http;

import java.io.IOException;

import http.MediaType;
import http.RequestBody;

public class UploadBody implements RequestBody, ProgressSink.ProgressListener {
    private final okhttp3.RequestBody delegate;
    /**
     * Running total of reported bytes; nothing in this class resets it.
     */
    private long bytesWritten;
    private RequestBody.ProgressListener listener;

    private UploadBody(okhttp3.RequestBody delegate) {
        this.delegate = delegate;
    }

    public static UploadBody create(final MediaType mediaType, byte[] content, int offset, int byteCount) {
        // Wrapping in ProgressRequestBody lets setProgressListener attach. okhttp3 throws when
        // offset and byteCount fall outside content.
        return wrap(ProgressRequestBody.wrapBody(okhttp3.RequestBody.create(mediaType.unwrap(), content, offset, byteCount)));
    }

    public static UploadBody wrap(okhttp3.RequestBody delegate) {
        return new UploadBody(delegate);
    }

    @Override
    public okhttp3.RequestBody unwrap() {
        return delegate;
    }

    @Override
    public void onBytesWritten(long bytesWritten) throws IOException {
        // With contentLength 10000 and writes of 8192 then 1808 bytes, the listener receives
        // (8192, 10000) and then (10000, 10000).
        this.bytesWritten += bytesWritten;
        if (listener != null) {
            listener.onProgress(this.bytesWritten, contentLength());
        }
    }

    @Override
    public void setProgressListener(RequestBody.ProgressListener listener) {
        this.listener = listener;
        // For other delegates the listener is stored but never called, because nothing reports
        // bytes to this object.
        if (delegate instanceof ProgressRequestBody) {
            ((ProgressRequestBody) delegate).setListener(this);
        }
    }

    public long contentLength() throws IOException {
        // okhttp3 returns -1 when the length is unknown, and that value reaches onProgress
        // unchanged.
        return delegate.contentLength();
    }
}
