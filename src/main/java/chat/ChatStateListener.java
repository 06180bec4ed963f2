/*
 * Two callbacks, onOpen and onClose, with no arguments or return value.
 */
package chat;

public interface ChatStateListener {
    void onClose();

    void onOpen();
}
