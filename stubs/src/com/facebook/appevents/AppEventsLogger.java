// Stand-in for the unserved Facebook App Events SDK: keeps the events the app logs, with their
// value to sum and parameters, in memory, so tests can read them (loggedEvents).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppEventsLogger {

    /** One logged event; valueToSum is null when the event was logged without one. */
    public static final class LoggedEvent {
        public final String name;
        public final Double valueToSum;
        public final Bundle params;

        LoggedEvent(String name, Double valueToSum, Bundle params) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + (valueToSum == null ? "" : " " + valueToSum) + " " + params;
        }
    }

    /** Every event logged through any logger, oldest first. */
    public static final List<LoggedEvent> loggedEvents = new CopyOnWriteArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        loggedEvents.add(new LoggedEvent(eventName, null, copy(parameters)));
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        loggedEvents.add(new LoggedEvent(eventName, valueToSum, copy(parameters)));
    }

    private static Bundle copy(Bundle parameters) {
        return parameters == null ? new Bundle() : new Bundle(parameters);
    }
}
