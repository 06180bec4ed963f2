// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): hears agents join and
// leave the chat.
package com.salesforce.android.chat.core.events;

public interface AgentListener {
    void onAgentJoined(String agentName);

    void onAgentLeft(String agentName);
}
