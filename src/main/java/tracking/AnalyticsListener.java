package tracking;

import java.util.Map;

/**
 * Receives each event that app.analytics.AnalyticsTracker dispatches, with its data map.
 */
public interface AnalyticsListener {
    void onEvent(String event, Map<String, Object> data);
}
