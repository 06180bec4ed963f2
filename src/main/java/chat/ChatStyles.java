/*
 * Exposes the R.style ids of the chat buttons and menu items under their resource names. An
 * underscore in a field name stands for the dot in the style's name.
 */
package chat;

import com.minorfoodgroup.one1112.one.R;

/**
 * Style resources of the chat rows.
 */
public final class ChatStyles {
    public static final int ServiceChatButton = R.style.ServiceChatButton;
    public static final int ServiceChatButtonHolder = R.style.ServiceChatButtonHolder;
    public static final int ServiceChatMenuItem = R.style.ServiceChatMenuItem;
    public static final int ServiceChatMenuItem_Bottom = R.style.ServiceChatMenuItem_Bottom;
    public static final int ServiceChatMenuItem_Solo = R.style.ServiceChatMenuItem_Solo;
    public static final int ServiceChatMenuItem_Top = R.style.ServiceChatMenuItem_Top;

    private ChatStyles() {
    }
}
