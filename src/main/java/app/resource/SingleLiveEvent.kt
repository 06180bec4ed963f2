package app.resource

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that delivers each new value at most once,
 * only after an explicit value update or call().
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Raised on each value update and lowered by the first dispatch, so each value goes out once.
     */
    private val pending = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Only forward values that are still pending
        super.observe(owner) {
            dispatchIfPending(this@SingleLiveEvent, observer, it)
        }
    }

    override fun setValue(value: T?) {
        // The flag is raised first, because dispatchIfPending only forwards while it is set.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Emits a null value, for events that carry no data.
     */
    fun call() {
        // Observers receive null for this event.
        setValue(null)
    }

    /**
     * Only the first compareAndSet per value succeeds; any other dispatch of that value is
     * dropped.
     */
    private fun dispatchIfPending(
        event: SingleLiveEvent<T>,
        observer: Observer<in T>,
        value: T
    ) = event.pending
        .takeIf { it.compareAndSet(true, false) }
        ?.let { observer.onChanged(value) }
}
