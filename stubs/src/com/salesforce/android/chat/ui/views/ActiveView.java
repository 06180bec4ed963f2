// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): the chat window's
// active-session view.
package com.salesforce.android.chat.ui.views;

import com.salesforce.android.chat.ui.presenter.PresenterConfig;

public interface ActiveView extends BaseView {
    void setConfig(PresenterConfig config);

    void setActive(boolean active);

    void updateIndex(int index);
}
