// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): builds a presenter
// registered under a key.
package com.salesforce.android.chat.ui.presenter;

public interface PresenterBuilder<P> {
    P build();

    PresenterBuilder<P> setDependencies(PresenterComponent dependencies);

    int getKey();
}
