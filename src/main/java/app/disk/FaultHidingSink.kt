/*
 * Wraps an okio Sink so that write, flush and close report IOExceptions through a callback instead
 * of throwing them, letting callers finish their sequence of calls and react to the failure once.
 */
package app.disk

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.ForwardingSink

// Passes an IOException to onError instead of throwing it; once one has happened, further writes are skipped.
internal class FaultHidingSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {

    /**
     * Any failing call sets this flag, but only write checks it, so flush and close still reach
     * the delegate afterwards.
     */
    private var hasErrored = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrored) {
            // Skipping consumes the bytes from source, so the caller still sees them as taken,
            // just as a successful write would take them.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrored = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrored = true
            onError(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrored = true
            onError(e)
        }
    }
}
