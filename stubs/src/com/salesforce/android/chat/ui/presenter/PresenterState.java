// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): state shared by the
// chat window's presenters: the config, and the queue position and wait time, which it passes on to
// the registered queue listeners.
package com.salesforce.android.chat.ui.presenter;

import java.util.ArrayList;
import java.util.List;

public class PresenterState {
    private final List<QueueStatusListener> queuePresenters = new ArrayList<>();
    private PresenterConfig config;
    private int position = -1;
    private int estimatedWaitTime = -1;

    public PresenterConfig getConfig() {
        return config;
    }

    public void setConfig(PresenterConfig config) {
        this.config = config;
    }

    public int getPosition() {
        return position;
    }

    public int getEstimatedWaitTime() {
        return estimatedWaitTime;
    }

    public void addQueuePresenter(QueueStatusListener listener) {
        if (!queuePresenters.contains(listener)) {
            queuePresenters.add(listener);
        }
    }

    public void removeQueuePresenter(QueueStatusListener listener) {
        queuePresenters.remove(listener);
    }

    public void updatePosition(int position) {
        this.position = position;
        for (QueueStatusListener listener : new ArrayList<>(queuePresenters)) {
            listener.onPositionChanged(position);
        }
    }

    public void updateEstimatedWaitTime(int estimatedWaitTime, int position) {
        this.estimatedWaitTime = estimatedWaitTime;
        this.position = position;
        for (QueueStatusListener listener : new ArrayList<>(queuePresenters)) {
            listener.onEstimatedWaitTimeChanged(estimatedWaitTime, position);
        }
    }
}
