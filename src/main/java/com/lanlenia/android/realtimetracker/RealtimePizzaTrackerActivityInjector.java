package com.lanlenia.android.realtimetracker;

/**
 * The component returned by generatedComponent() is cast to this type.
 */
public interface RealtimePizzaTrackerActivityInjector {
    void injectRealtimePizzaTrackerActivity(RealtimePizzaTrackerActivity realtimePizzaTrackerActivity);
}
