// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): a view a presenter
// attaches to.
package com.salesforce.android.chat.ui.views;

public interface BaseView {
}
