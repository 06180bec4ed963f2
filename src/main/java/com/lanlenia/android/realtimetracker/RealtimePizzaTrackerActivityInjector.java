package com.lanlenia.android.realtimetracker;

/**
 * The component returned by b() is cast to this type.
 */
public interface RealtimePizzaTrackerActivityInjector {
    void injectRealtimePizzaTrackerActivity(RealtimePizzaTrackerActivity realtimePizzaTrackerActivity);
}
