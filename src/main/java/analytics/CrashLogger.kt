/*
 * A singleton that forwards breadcrumb text to Firebase Crashlytics: log passes a non-null tag
 * through, and logTagged joins tag and message into one line.
 */
package analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashLogger {
    fun recordException(e: Exception) {
    }

    fun report(e: Exception) = recordException(e)

    /** The logger itself, for callers that go through an instance. */
    val instance: CrashLogger get() = this

    fun log(tag: String?) {
        tag?.let { FirebaseCrashlytics.getInstance().log(it) }
    }
    /**
     * Calls log with null, which log drops, so nothing reaches Crashlytics.
     */
    fun logEmpty() {
        log(null)
    }

    fun logTagged(tag: String, message: String) {
        FirebaseCrashlytics.getInstance().log("6, $tag, $message")
    }

}
