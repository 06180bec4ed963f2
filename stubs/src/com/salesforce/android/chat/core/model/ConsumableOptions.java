// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): a menu of choices an
// agent or bot offers in a chat message, of which the user picks one.
package com.salesforce.android.chat.core.model;

public final class ConsumableOptions {
    private final Option[] options;

    public ConsumableOptions(Option... options) {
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
