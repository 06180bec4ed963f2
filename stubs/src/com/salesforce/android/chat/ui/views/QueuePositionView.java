// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): the view that shows
// the user's place in the agent queue.
package com.salesforce.android.chat.ui.views;

public interface QueuePositionView extends BaseView {
    void showPosition(int position);

    void showEstimatedWaitTime(int estimatedWaitTime, int position);
}
