/*
 * Maps each session stage to the SessionState values it reports through HasMetrics. Connecting
 * reports two states, and Ended reports an empty array.
 */
package app.session;

import states.HasMetrics;

public enum SessionStage implements HasMetrics<SessionState> {
    Initializing(SessionState.Initiated),
    Connecting(SessionState.ConnectionEstablished, SessionState.SessionInfoReceived),
    LongPolling(SessionState.Ending),
    Deleting(SessionState.Deleted),
    Ended();

    private final SessionState[] mMetrics;

    SessionStage(final SessionState... metrics) {
        mMetrics = metrics;
    }

    @Override
    public SessionState[] getMetrics() {
        return mMetrics;
    }
}
