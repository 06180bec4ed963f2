package helper

import java.util.concurrent.atomic.AtomicInteger

/** Counts running background jobs, so UI tests can wait until the app is idle. */
object EspressoIdlingResource {
    private val counter = AtomicInteger(0)

    val isIdle: Boolean
        get() = counter.get() == 0

    fun increment() {
        counter.incrementAndGet()
    }

    fun decrement() {
        // Never goes below zero, even if a job reports its end twice.
        counter.updateAndGet { if (it > 0) it - 1 else 0 }
    }
}
