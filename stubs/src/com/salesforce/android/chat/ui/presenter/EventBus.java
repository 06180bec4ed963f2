// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): tells the registered
// observers when the chat window becomes ready or stops being ready.
package com.salesforce.android.chat.ui.presenter;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public interface Observer {
        void setReady(boolean ready);
    }

    private final List<Observer> observers = new ArrayList<>();
    private boolean ready;

    public void register(Observer observer) {
        observers.add(observer);
        observer.setReady(ready);
    }

    public void unregister(Observer observer) {
        observers.remove(observer);
    }

    public void postReady(boolean ready) {
        this.ready = ready;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.setReady(ready);
        }
    }
}
