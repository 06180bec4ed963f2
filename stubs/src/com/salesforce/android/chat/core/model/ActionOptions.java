// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): the buttons an agent
// or bot offers in a chat message.
package com.salesforce.android.chat.core.model;

public final class ActionOptions {
    private final Option[] options;

    public ActionOptions(Option... options) {
        this.options = options;
    }

    public Option[] getOptions() {
        return options;
    }

    public static class Option {
        private final int index;
        private final String label;

        public Option(int index, String label) {
            this.index = index;
            this.label = label;
        }

        public int getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }
    }
}
