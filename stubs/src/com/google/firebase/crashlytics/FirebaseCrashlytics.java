// Stand-in for the unserved Firebase Crashlytics SDK: keeps the log lines the app writes, in memory,
// so tests can read them (getLoggedMessages).
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final List<String> loggedMessages = new CopyOnWriteArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** Adds a line to the log that a crash report would carry. */
    public void log(String message) {
        loggedMessages.add(message);
    }

    public List<String> getLoggedMessages() {
        return loggedMessages;
    }
}
