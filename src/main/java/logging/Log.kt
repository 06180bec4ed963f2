package logging

import logevents.LogEvents

/**
 * The app's shared log (app.common.logOkHttp writes to it): each event goes to Logcat under its
 * tag.
 */
class Log private constructor() {

    fun log(event: LogEvents.Event) {
        android.util.Log.d(event.tag, event.message)
    }

    companion object {
        private val instance = Log()

        @JvmStatic
        fun getInstance(): Log = instance
    }
}
