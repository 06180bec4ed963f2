// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): an agent starts or
// stops typing.
package com.salesforce.android.chat.core.events;

public class TypingEvent {
    public interface Listener {
        void onTyping(TypingEvent event);
    }

    private final String agentName;
    private final boolean typing;

    public TypingEvent(String agentName, boolean typing) {
        this.agentName = agentName;
        this.typing = typing;
    }

    public String getAgentName() {
        return agentName;
    }

    public boolean isTyping() {
        return typing;
    }
}
