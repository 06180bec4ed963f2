/*
 * Lazily creates one Handler bound to the main looper and exposes it through getMainHandler, so
 * work can be posted to the main thread.
 */
package drawablepainter

import android.os.Handler
import android.os.Looper

private val mainHandler = lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

fun getMainHandler(): Handler {
    return getLazyHandler()
}

private fun getLazyHandler(): Handler = mainHandler.value
