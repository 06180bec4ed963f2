// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): a chat row part that
// can be shown and hidden.
package com.salesforce.android.chat.ui;

public interface VisibilityToggle {
    void show();

    void hide();
}
