// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): a choice among fixed
// options that the user makes before the chat starts; the chosen option's value goes to the agent.
package com.salesforce.android.chat.core.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreChatPickListField extends ChatUserData {
    private final String displayLabel;
    private final boolean required;
    private final List<Option> options;

    PreChatPickListField(String displayLabel, String agentLabel, boolean required, List<Option> options) {
        super(agentLabel, null, true);
        this.displayLabel = displayLabel;
        this.required = required;
        this.options = Collections.unmodifiableList(new ArrayList<>(options));
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public boolean isRequired() {
        return required;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void select(Option option) {
        setValue(option.getValue());
    }

    public static class Option {
        private final String label;
        private final Object value;

        public Option(String label, Object value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public Object getValue() {
            return value;
        }
    }

    public static class Builder {
        private final List<Option> options = new ArrayList<>();
        private boolean required;

        public Builder addOption(Option option) {
            options.add(option);
            return this;
        }

        public Builder required(boolean required) {
            this.required = required;
            return this;
        }

        public PreChatPickListField build(String displayLabel, String agentLabel) {
            return new PreChatPickListField(displayLabel, agentLabel, required, options);
        }
    }
}
