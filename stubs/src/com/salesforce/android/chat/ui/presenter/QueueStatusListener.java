// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): hears the user's place
// in the agent queue change.
package com.salesforce.android.chat.ui.presenter;

public interface QueueStatusListener {
    void onPositionChanged(int position);

    void onEstimatedWaitTimeChanged(int estimatedWaitTime, int position);
}
