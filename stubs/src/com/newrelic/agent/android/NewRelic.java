// Stand-in for the unserved NewRelic agent: a builder that records its settings and that it was started.
package com.newrelic.agent.android;

import android.content.Context;

/**
 * start only stores the token and a flag; the real agent begins collecting and sending data.
 */
public final class NewRelic {
    private static volatile boolean started;
    private static volatile String startedToken;

    private final String applicationToken;
    private boolean crashReportingEnabled;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic(applicationToken);
    }

    public NewRelic withCrashReportingEnabled(boolean enabled) {
        this.crashReportingEnabled = enabled;
        return this;
    }

    public boolean isCrashReportingEnabled() {
        return crashReportingEnabled;
    }

    public void start(Context context) {
        startedToken = applicationToken;
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static String getStartedToken() {
        return startedToken;
    }
}
