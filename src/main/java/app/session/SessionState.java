/*
 * Lists session states as HasTimeout values. Only ConnectionEstablished sets a timeout, 30000 ms,
 * and all the others report 0.
 */
package app.session;

import states.HasTimeout;

public enum SessionState implements HasTimeout {
    Initiated, SessionInfoReceived, ConnectionEstablished(30000), Ending, Deleted;

    private int mTimeoutMs;

    SessionState() {}

    SessionState(final int timeoutMs) {
        mTimeoutMs = timeoutMs;
    }

    @Override
    public Integer getTimeoutMs() {
        return mTimeoutMs;
    }
}
