// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): a chat message, sent
// by the user or received from an agent.
package com.salesforce.android.chat.core.events;

import java.util.Date;

public class MessageEvent {
    public interface Listener {
        void onMessage(MessageEvent event);
    }

    private final String sender;
    private final String text;
    private final Date time;
    private final boolean fromAgent;

    public MessageEvent(String sender, String text, Date time, boolean fromAgent) {
        this.sender = sender;
        this.text = text;
        this.time = time;
        this.fromAgent = fromAgent;
    }

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public Date getTime() {
        return time;
    }

    public boolean isFromAgent() {
        return fromAgent;
    }
}
