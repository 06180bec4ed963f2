// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): a chat feed entry with
// a time.
package com.salesforce.android.chat.ui.model;

import java.util.Date;

public interface Timestamped {
    Date getDate();
}
