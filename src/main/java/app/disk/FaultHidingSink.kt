package app.disk

import java.io.IOException
import sv.c_2
import sv.h0_2
import sv.l_2

// Passes an IOException to onError instead of throwing it; once one has happened, further writes are skipped.
internal class FaultHidingSink(
    delegate: h0_2,
    private val onError: (IOException) -> Unit,
) : l_2(delegate) {

    private var hasErrored = false

    override fun v0(source: c_2, byteCount: Long) {
        if (hasErrored) {
            source.skip(byteCount)
            return
        }

        try {
            super.v0(source, byteCount)
        } catch (e: IOException) {
            // Set before onError runs, so a callback that writes to this sink again takes the skip
            // path.
            hasErrored = true
            onError(e)
        }
    }

    /**
     * Flush and close still reach the delegate after an error; only writes are skipped.
     */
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
