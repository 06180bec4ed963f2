// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): how an agent's name is
// shown in chat rows: the first name, and up to two initials.
package com.salesforce.android.chat.ui;

import java.util.Locale;

public final class AgentNames {
    private AgentNames() {
    }

    public static String getDisplayName(String agentName) {
        if (agentName == null || agentName.trim().isEmpty()) {
            return "";
        }
        return agentName.trim().split("\\s+")[0];
    }

    public static String getInitials(String agentName) {
        if (agentName == null || agentName.trim().isEmpty()) {
            return "";
        }
        String[] parts = agentName.trim().split("\\s+");
        StringBuilder initials = new StringBuilder();
        initials.appendCodePoint(parts[0].codePointAt(0));
        if (parts.length > 1) {
            initials.appendCodePoint(parts[parts.length - 1].codePointAt(0));
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }
}
