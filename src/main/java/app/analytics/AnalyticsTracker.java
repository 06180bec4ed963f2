/*
 * Sends analytics events to a static, process-wide set of listeners. track packs alternating
 * key/value arguments into a map through toDataMap, and dispatch hands the event name and that map
 * to each registered listener. A listener added twice is held once.
 */
package app.analytics;

import tracking.AnalyticsListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AnalyticsTracker {
    static final Set<AnalyticsListener> listeners = new HashSet<>();

    public static void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    public static void dispatch(String event, Map<String, Object> data) {
        for (AnalyticsListener listener : listeners) {
            listener.onEvent(event, data);
        }
    }

    public static void track(String event, Object... data) {
        dispatch(event, toDataMap(data));
    }

    static Map<String, Object> toDataMap(Object... data) {
        // An odd count such as ("id", 5, "src") leaves a key without a value, so the call throws
        // before any listener runs.
        if (data.length % 2 != 0) {
            throw new IllegalArgumentException("Analytics Event Data is invalid. Please specify an even number of data arguments. Data: " + Arrays.toString(data));
        }

        Map<String, Object> eventData = new HashMap<>();
        for(int i=0;i<data.length;i+=2) {
            // Keys come from toString, so a null key throws NullPointerException. A repeated key
            // keeps its last value: track("open", "id", 1, "id", 2) sends {id=2}.
            eventData.put(data[i].toString(), data[i+1]);
        }

        return eventData;
    }

    public static void removeListener(AnalyticsListener listener) {
        listeners.remove(listener);
    }
}
