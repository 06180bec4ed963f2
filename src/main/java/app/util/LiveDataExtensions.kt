/*
 * Re-assigns the current value so observers are notified again without a change.
 */
package app.util

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.refresh() {
    this.value = this.value
}
