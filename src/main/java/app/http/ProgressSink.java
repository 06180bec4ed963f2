package app.http;

import java.io.IOException;

import sv.c_2;
import sv.h0_2;
import sv.l_2;

class ProgressSink extends l_2 {
    private final ProgressListener listener;

    public ProgressSink(h0_2 delegate, ProgressListener listener) {
        super(delegate);
        this.listener = listener;
    }

    // forwards the write, then reports the number of bytes written
    @Override
    public void v0(c_2 source, long byteCount) throws IOException {
        super.v0(source, byteCount);
        // Reported only after the delegate accepts the write, so a failed write reports nothing; a
        // listener IOException escapes the write.
        listener.onBytesWritten(byteCount);
    }

    interface ProgressListener {
        void onBytesWritten(long bytesWritten) throws IOException;
    }
}
