// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): an error the chat
// session reports.
package com.salesforce.android.chat.core.events;

public class ChatError {
    private final String code;
    private final String message;

    public ChatError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
