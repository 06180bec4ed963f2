// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): what the queue view
// shows.
package com.salesforce.android.chat.ui.presenter;

public enum QueueDisplayMode {
    Position,
    EstimatedWaitTime
}
