/*
 * Interface held by ChatConfiguration as its event handler. It declares methods to disconnect,
 * take a ChatError, register agent, file, message and typing listeners, send text and set a
 * connected flag, all abstract with no default behaviour.
 */
package chat;

import com.salesforce.android.chat.core.events.AgentListener;
import com.salesforce.android.chat.core.events.ChatError;
import com.salesforce.android.chat.core.events.FileEvent;
import com.salesforce.android.chat.core.events.MessageEvent;
import com.salesforce.android.chat.core.events.TypingEvent;

public interface ChatEventHandler {
    void disconnect();

    void onError(ChatError error);

    void registerAgentListener(AgentListener listener);

    void registerFileListener(FileEvent.Listener listener);

    void registerMessageListener(MessageEvent.Listener listener);

    void registerTypingListener(TypingEvent.Listener listener);

    void sendText(String text);

    void setConnected(boolean connected);
}
