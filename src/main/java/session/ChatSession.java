/*
 * Wraps one ChatClient built from the configuration's endpoint, and forwards every listener
 * registration, message and error straight to it. Instances come only from the Builder. The client
 * is started by setConnected(true) and ended by setConnected(false) or disconnect.
 */
package session;

import android.app.Activity;
import android.content.Context;

import app.promise.Promise;
import app.promise.PromiseImpl;
import chat.ChatConfiguration;
import chat.ChatEventHandler;
import chat.PermissionChecker;
import com.salesforce.android.chat.core.ChatClient;
import com.salesforce.android.chat.core.events.AgentListener;
import com.salesforce.android.chat.core.events.ChatError;
import com.salesforce.android.chat.core.events.FileEvent;
import com.salesforce.android.chat.core.events.MessageEvent;
import com.salesforce.android.chat.core.events.TypingEvent;
import com.salesforce.android.chat.ui.ChatWindow;

import java.util.Objects;

/**
 * A live chat session built from a ChatConfiguration. checkPermission opens the chat window over the
 * activity, which starts the session; the result is false when the configuration is disabled.
 */
public class ChatSession implements PermissionChecker, ChatEventHandler {
    private final Context context;
    private final ChatConfiguration configuration;
    private final ChatClient client;

    private ChatSession(Builder builder) {
        this.context = builder.context;
        this.configuration = builder.configuration;
        // One client per session, so listeners registered on it and the chat window opened later
        // share the same connection.
        this.client = new ChatClient(configuration.getEndpoint());
    }

    @Override
    public Promise<Boolean> checkPermission(Activity activity) {
        // A disabled configuration opens no window and resolves the promise with false at once.
        if (!configuration.isEnabled()) {
            return PromiseImpl.createWithResult(false);
        }
        // With isShowTitle false, the window gets a null title even when a title is configured.
        String title = configuration.isShowTitle() ? configuration.getTitle() : null;
        new ChatWindow(activity, client, title).show();
        // Resolved with true as soon as the window is shown, without waiting for anything the user
        // does in it.
        return PromiseImpl.createWithResult(true);
    }

    @Override
    public void disconnect() {
        // Same call as setConnected(false).
        client.end();
    }

    @Override
    public void onError(ChatError error) {
        client.reportError(error);
    }

    @Override
    public void registerAgentListener(AgentListener listener) {
        client.addAgentListener(listener);
    }

    @Override
    public void registerFileListener(FileEvent.Listener listener) {
        client.addFileListener(listener);
    }

    @Override
    public void registerMessageListener(MessageEvent.Listener listener) {
        client.addMessageListener(listener);
    }

    @Override
    public void registerTypingListener(TypingEvent.Listener listener) {
        client.addTypingListener(listener);
    }

    @Override
    public void sendText(String text) {
        client.sendChatMessage(text);
    }

    @Override
    public void setConnected(boolean connected) {
        // true starts the client and false ends it; nothing here stops start from being called
        // twice in a row.
        if (connected) {
            client.start();
        } else {
            client.end();
        }
    }

    public static class Builder {
        private Context context;
        private ChatConfiguration configuration;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder configuration(ChatConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public ChatSession build() {
            // Throws NullPointerException when context or configuration was never set, so a
            // session always has both.
            Objects.requireNonNull(context);
            Objects.requireNonNull(configuration);
            return new ChatSession(this);
        }
    }
}
