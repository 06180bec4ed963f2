/*
 * Gives the app's R.layout ids for the chat rows the same names, so chat code can refer to them as
 * ChatLayouts fields. The class is never instantiated.
 */
package chat;

import com.minorfoodgroup.one1112.one.R;

/**
 * Layout resources of the chat rows.
 */
public final class ChatLayouts {
    /**
     * Row layouts for an agent joining and leaving. The matching message text ids are in
     * ChatStrings.
     */
    public static final int chat_agent_joined_conference = R.layout.chat_agent_joined_conference;
    public static final int chat_agent_left_conference = R.layout.chat_agent_left_conference;
    public static final int chat_banner_container = R.layout.chat_banner_container;
    public static final int chat_bot_transfer_no_agents_available_message = R.layout.chat_bot_transfer_no_agents_available_message;
    public static final int chat_button_menu = R.layout.chat_button_menu;
    public static final int chat_menu_message = R.layout.chat_menu_message;
    public static final int chatbot_transfer_waiting_indicator = R.layout.chatbot_transfer_waiting_indicator;
    public static final int salesforce_message_agent_is_typing = R.layout.salesforce_message_agent_is_typing;

    private ChatLayouts() {
    }
}
