// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): a chat feed entry with
// an id and a time.
package com.salesforce.android.chat.ui.model;

public interface NotificationItem extends Timestamped {
    String getId();
}
