// Stand-in for the unserved NewRelic agent: counts the activity starts and stops it is told of.
package com.newrelic.agent.android.background;

public class ApplicationStateMonitor {
    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();

    private int started;
    private int stopped;

    public static ApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted() {
        started++;
    }

    public synchronized void activityStopped() {
        stopped++;
    }

    public synchronized int getStartedCount() {
        return started;
    }

    public synchronized int getStoppedCount() {
        return stopped;
    }

    /** True while more activities were started than stopped. */
    public synchronized boolean isForegrounded() {
        return started > stopped;
    }
}
