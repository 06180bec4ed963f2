/*
 * Forwards screen views, the user id and custom events to the injected `FirebaseAnalytics`
 * instance. Event maps are flattened into a `Bundle` the same way `FacebookEvents` does it.
 */
package analytics

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEvents(private val analytics: FirebaseAnalytics) {

    fun logScreen(activity: Activity, screenName: String, className: String) {
        analytics.setCurrentScreen(activity, screenName, className)
    }

    /**
     * Passing null clears the user id held by Firebase Analytics.
     */
    fun setUserId(userId: String?) {
        analytics.setUserId(userId)
    }

    fun logEvent(eventName: String, map: Map<String, Any>?) {
        val bundle = Bundle()
        map?.forEach {
            val value = it.value
            // Unsupported or null values are silently left out of the bundle; the event is still
            // sent.
            when {
                value is String -> bundle.putString(it.key, value)
                value is Int -> bundle.putInt(it.key, value)
                value is Float -> bundle.putFloat(it.key, value)
                value is Double -> bundle.putDouble(it.key, value)
                value is Boolean -> bundle.putBoolean(it.key, value)
                value is Long -> bundle.putLong(it.key, value)
                // Each map in the list becomes a nested bundle built from its pairs, e.g.
                // `[{"sku": "A"}, {"sku": "B"}]` becomes a two-bundle parcelable list under the
                // same key.
                value is ArrayList<*> -> {
                    // Each map in the list becomes its own bundle
                    (value as? ArrayList<Map<String, Any?>>)?.let { maps ->
                        val list = maps.map { item ->
                            bundleOf(*item.toList().toTypedArray())
                        }
                        bundle.putParcelableArrayList(it.key, ArrayList(list))
                    }
                }
            }
        }
        // A null map still logs the event, with an empty bundle.
        analytics.logEvent(eventName, bundle)
    }
}
