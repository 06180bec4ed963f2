/*
 * Exposes the R.string ids the chat rows show, under the same names. The private constructor keeps
 * this a pure constant holder.
 */
package chat;

import com.minorfoodgroup.one1112.one.R;

/**
 * String resources of the chat rows.
 */
public final class ChatStrings {
    public static final int agent_has_joined_conference_message = R.string.agent_has_joined_conference_message;
    public static final int agent_has_left_conference_message = R.string.agent_has_left_conference_message;
    public static final int chatbot_transferring_connecting_message = R.string.chatbot_transferring_connecting_message;

    private ChatStrings() {
    }
}
