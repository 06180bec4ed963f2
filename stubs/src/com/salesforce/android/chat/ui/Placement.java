// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): how the chat window is
// placed on screen.
package com.salesforce.android.chat.ui;

public enum Placement {
    Position,
    Fullscreen
}
