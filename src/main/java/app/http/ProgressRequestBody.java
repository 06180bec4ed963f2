package app.http;

import fv.c0_2;
import fv.x_2;

import java.io.IOException;

import sv.d_2;
import sv.v_2;

/**
 * Body whose writeTo can report written byte counts to a listener; subclasses supply the bytes
 * through writeContent.
 */
abstract class ProgressRequestBody extends c0_2 {
    /**
     * Lets an existing body take a listener; length and type are read from the wrapped body on
     * every call.
     */
    public static ProgressRequestBody wrapBody(final c0_2 body) {
        return new ProgressRequestBody() {
            @Override
            public void writeContent(d_2 sink) throws IOException {
                body.writeTo(sink);
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public x_2 contentType() {
                return body.contentType();
            }
        };
    }

    private ProgressSink.ProgressListener listener;

    public abstract void writeContent(d_2 sink) throws IOException;

    public void setListener(ProgressSink.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(d_2 sink) throws IOException {
        if (listener == null) {
            // no listener to track progress, write straight to the sink.
            writeContent(sink);
        } else {
            // route the content through a sink that reports every written chunk to the listener.
            d_2 progressSink = v_2.b(new ProgressSink(sink, listener));
            writeContent(progressSink);
            // Flushed before returning so bytes written through the wrapper reach the given sink
            // within this call.
            progressSink.flush();
        }
    }
}
