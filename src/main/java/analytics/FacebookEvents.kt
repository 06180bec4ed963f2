/*
 * Converts a loosely typed map into an Android `Bundle` and sends it as a Facebook app event
 * through the injected `AppEventsLogger`, with an optional summed value.
 */
package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger

class FacebookEvents(private val logger: AppEventsLogger) {

    fun logEvent(eventName: String, valueToSum: Double? = null, map: Map<String, Any>? = null) {
        val bundle = Bundle()
        map?.forEach {
            val value = it.value
            // Values of any type not listed here, including null, are skipped without error, so
            // the event is still logged without them.
            when {
                value is String -> bundle.putString(it.key, value)
                value is Int -> bundle.putInt(it.key, value)
                value is Float -> bundle.putFloat(it.key, value)
                value is Double -> bundle.putDouble(it.key, value)
                value is Boolean -> bundle.putBoolean(it.key, value)
                value is Long -> bundle.putLong(it.key, value)
                // The cast only checks that the value is an `ArrayList`; each item's entries
                // become key/value pairs for `bundleOf`, so `[{"id": 1}]` yields a one-element
                // list of bundles holding `id=1`.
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
        // The logger overload is chosen by whether a sum was given, so a null `valueToSum` logs
        // the event without any value.
        if (valueToSum != null) {
            logger.logEvent(eventName, valueToSum, bundle)
        } else {
            logger.logEvent(eventName, bundle)
        }
    }
}
