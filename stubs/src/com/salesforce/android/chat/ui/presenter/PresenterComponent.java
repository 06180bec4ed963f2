// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): what a presenter gets
// from the chat window: shared state, the event bus and the queue settings.
package com.salesforce.android.chat.ui.presenter;

public class PresenterComponent {
    private final PresenterState presenterState;
    private final EventBus eventBus;
    private final QueueDisplayMode displayMode;
    private final int queueLength;
    private final int waitTimeLimit;

    public PresenterComponent(PresenterState presenterState, EventBus eventBus, QueueDisplayMode displayMode,
            int queueLength, int waitTimeLimit) {
        this.presenterState = presenterState;
        this.eventBus = eventBus;
        this.displayMode = displayMode;
        this.queueLength = queueLength;
        this.waitTimeLimit = waitTimeLimit;
    }

    public PresenterState getPresenterState() {
        return presenterState;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public QueueDisplayMode getDisplayMode() {
        return displayMode;
    }

    public int getQueueLength() {
        return queueLength;
    }

    public int getWaitTimeLimit() {
        return waitTimeLimit;
    }
}
