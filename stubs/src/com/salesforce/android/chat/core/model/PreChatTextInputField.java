// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): a text field the user
// fills before the chat starts; its value goes to the agent.
package com.salesforce.android.chat.core.model;

public class PreChatTextInputField extends ChatUserData {
    private final String displayLabel;
    private final boolean required;

    PreChatTextInputField(String displayLabel, String agentLabel, boolean required) {
        super(agentLabel, null, true);
        this.displayLabel = displayLabel;
        this.required = required;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public boolean isRequired() {
        return required;
    }

    /** A required field counts as filled once it holds non-blank text. */
    public boolean isSatisfied() {
        return !required || (getValue() != null && !getValue().toString().trim().isEmpty());
    }

    public static class Builder {
        private boolean required;

        public Builder required(boolean required) {
            this.required = required;
            return this;
        }

        public PreChatTextInputField build(String displayLabel, String agentLabel) {
            return new PreChatTextInputField(displayLabel, agentLabel, required);
        }
    }
}
