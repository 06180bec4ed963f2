// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): drives one view of the
// chat window.
package com.salesforce.android.chat.ui.presenter;

public interface Presenter<V> {
    void onCreate();

    void onDestroy();

    void attach(V view);

    void detach(V view);
}
