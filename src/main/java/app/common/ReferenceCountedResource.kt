/*
 * Counts holders of a named resource with an atomic counter that starts at zero: acquire adds one,
 * and release subtracts one and runs the listener, if any, when the count returns to zero. For
 * example acquire, acquire, release, release runs the listener once. A further release takes the
 * count to -1 and throws, and the count then stays negative, so isIdle reports false from then on.
 */
package app.common

import java.util.concurrent.atomic.AtomicInteger

class ReferenceCountedResource(resourceName: String) {

    @Volatile
    private var listener: Runnable? = null
    private val counter: AtomicInteger


    init {
        counter = AtomicInteger(INITIAL_COUNT)
    }

    fun release() {
        val result = counter.decrementAndGet()
        if (result == 0) {
            listener?.run()
        } else if (result < 0) {
            throw IllegalStateException("Counter has been corrupted!")
        }
    }

    fun acquire() {
        counter.getAndIncrement()
    }

    fun isIdle(): Boolean {
        return counter.get() == 0
    }

    companion object {
        private val INITIAL_COUNT = 0
    }
}
