package app.http;

import fv.c0_2;

import java.io.IOException;

import net.HttpMediaType;
import net.HttpRequestBody;

public class UploadBody implements HttpRequestBody, ProgressSink.ProgressListener {
    private final c0_2 delegate;
    /**
     * Running total across all writes, never reset, so a body written twice reports more than
     * contentLength.
     */
    private long bytesWritten;
    private HttpRequestBody.ProgressListener listener;

    private UploadBody(c0_2 delegate) {
        this.delegate = delegate;
    }

    public static UploadBody create(final HttpMediaType mediaType, byte[] content, int offset, int byteCount) {
        return wrap(ProgressRequestBody.wrapBody(c0_2.create(mediaType.unwrap(), content, offset, byteCount)));
    }

    public static UploadBody wrap(c0_2 delegate) {
        return new UploadBody(delegate);
    }

    @Override
    public c0_2 unwrap() {
        return delegate;
    }

    /**
     * contentLength is read on every report; an IOException from it escapes the write.
     */
    @Override
    public void onBytesWritten(long bytesWritten) throws IOException {
        this.bytesWritten += bytesWritten;
        if (listener != null) {
            listener.onProgress(this.bytesWritten, contentLength());
        }
    }

    /**
     * Only a ProgressRequestBody delegate reports bytes; for any other the listener is stored but
     * never called.
     */
    @Override
    public void setProgressListener(HttpRequestBody.ProgressListener listener) {
        this.listener = listener;
        if (delegate instanceof ProgressRequestBody) {
            ((ProgressRequestBody) delegate).setListener(this);
        }
    }

    public long contentLength() throws IOException {
        return delegate.contentLength();
    }
}
