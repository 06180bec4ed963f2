// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): settings the chat
// window's presenters pass to their views.
package com.salesforce.android.chat.ui.presenter;

public class PresenterConfig {
    private final String title;
    private final boolean showTitle;

    public PresenterConfig(String title, boolean showTitle) {
        this.title = title;
        this.showTitle = showTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }
}
