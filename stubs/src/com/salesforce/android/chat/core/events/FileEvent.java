// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): an agent asks for a
// file, or a file transfer ends.
package com.salesforce.android.chat.core.events;

public class FileEvent {
    public enum Status { Requested, Completed, Cancelled, Failed }

    public interface Listener {
        void onFileTransfer(FileEvent event);
    }

    private final Status status;
    private final String fileName;

    public FileEvent(Status status, String fileName) {
        this.status = status;
        this.fileName = fileName;
    }

    public Status getStatus() {
        return status;
    }

    public String getFileName() {
        return fileName;
    }
}
