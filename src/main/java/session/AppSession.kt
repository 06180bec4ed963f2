package session

import android.os.SystemClock

class AppSession private constructor() {
    // Elapsed-realtime of the latest start, and how many starts this process has seen.
    var startedAt: Long = 0L
        private set
    var startCount: Int = 0
        private set

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
        startCount++
    }

    companion object {
        val instance = AppSession()
    }
}
