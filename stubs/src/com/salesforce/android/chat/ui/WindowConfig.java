// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): size and gravity of
// the chat window.
package com.salesforce.android.chat.ui;

public class WindowConfig {
    private final int width;
    private final int height;
    private final int gravity;

    public WindowConfig(int width, int height, int gravity) {
        this.width = width;
        this.height = height;
        this.gravity = gravity;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getGravity() {
        return gravity;
    }
}
