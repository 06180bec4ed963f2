/*
 * Forwarding okio sink that passes each write on to its delegate and then reports that write's
 * byte count to a ProgressListener.
 */
package app.http;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.ForwardingSink;

class ProgressSink extends ForwardingSink {
    private final ProgressListener listener;

    public ProgressSink(Sink delegate, ProgressListener listener) {
        super(delegate);
        this.listener = listener;
    }

    // forwards the write, then reports the number of bytes written
    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // Runs only after the delegate write returns, so a failing write reports nothing. The
        // value is this chunk's size, not a running total.
        listener.onBytesWritten(byteCount);
    }

    /**
     * An IOException thrown by an implementation propagates out of write().
     */
    interface ProgressListener {
        void onBytesWritten(long bytesWritten) throws IOException;
    }
}
