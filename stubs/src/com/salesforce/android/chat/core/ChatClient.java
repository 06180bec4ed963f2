// Stand-in for the Salesforce live chat SDK (not served on Maven Central here). There is no live
// agent service: the session records what the user sends, moves through its states, and reports to the
// listeners the app registers. The agent's side (joining, messages, typing, leaving, errors) is played
// by a test through the agent* methods; current() gives the session started last.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.events.AgentListener;
import com.salesforce.android.chat.core.events.ChatError;
import com.salesforce.android.chat.core.events.FileEvent;
import com.salesforce.android.chat.core.events.MessageEvent;
import com.salesforce.android.chat.core.events.TypingEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatClient {
    public enum SessionState { Ready, Connecting, InQueue, Connected, Ending, Disconnected }

    public interface StateListener {
        void onSessionStateChange(SessionState state);
    }

    public interface ErrorListener {
        void onError(ChatError error);
    }

    private static ChatClient current;

    private final ChatCoreConfiguration configuration;
    private final List<String> sentMessages = new ArrayList<>();
    private final List<MessageEvent> transcript = new ArrayList<>();
    private final List<StateListener> stateListeners = new ArrayList<>();
    private final List<ErrorListener> errorListeners = new ArrayList<>();
    private final List<AgentListener> agentListeners = new ArrayList<>();
    private final List<MessageEvent.Listener> messageListeners = new ArrayList<>();
    private final List<TypingEvent.Listener> typingListeners = new ArrayList<>();
    private final List<FileEvent.Listener> fileListeners = new ArrayList<>();
    private SessionState state = SessionState.Ready;
    private String agentName;

    public ChatClient(ChatCoreConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized ChatClient current() {
        return current;
    }

    public ChatCoreConfiguration getConfiguration() {
        return configuration;
    }

    public SessionState getState() {
        return state;
    }

    public String getAgentName() {
        return agentName;
    }

    public List<String> getSentMessages() {
        return Collections.unmodifiableList(sentMessages);
    }

    public List<MessageEvent> getTranscript() {
        return Collections.unmodifiableList(transcript);
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public void addErrorListener(ErrorListener listener) {
        errorListeners.add(listener);
    }

    public void addAgentListener(AgentListener listener) {
        agentListeners.add(listener);
    }

    public void addMessageListener(MessageEvent.Listener listener) {
        messageListeners.add(listener);
    }

    public void addTypingListener(TypingEvent.Listener listener) {
        typingListeners.add(listener);
    }

    public void addFileListener(FileEvent.Listener listener) {
        fileListeners.add(listener);
    }

    /** Requests a chat: the session connects and waits in the queue for an agent. */
    public void start() {
        if (state != SessionState.Ready && state != SessionState.Disconnected) {
            return;
        }
        synchronized (ChatClient.class) {
            current = this;
        }
        // This stub switches to Connecting and then InQueue at once inside this call, without
        // contacting any server, whereas the real SDK reaches these states asynchronously as the
        // live agent service answers.
        setState(SessionState.Connecting);
        setState(SessionState.InQueue);
    }

    /** Sends the user's text; false once the session has ended. */
    public boolean sendChatMessage(String text) {
        if (state == SessionState.Ready || state == SessionState.Ending || state == SessionState.Disconnected) {
            return false;
        }
        sentMessages.add(text);
        deliver(new MessageEvent(null, text, new Date(), false));
        return true;
    }

    public void end() {
        if (state == SessionState.Disconnected || state == SessionState.Ready) {
            return;
        }
        // This stub passes through Ending to Disconnected at once inside this call, whereas the
        // real SDK reports these states asynchronously once the live agent service has closed the
        // session.
        setState(SessionState.Ending);
        setState(SessionState.Disconnected);
    }

    public void reportError(ChatError error) {
        for (ErrorListener listener : new ArrayList<>(errorListeners)) {
            listener.onError(error);
        }
    }

    public void agentJoined(String name) {
        agentName = name;
        for (AgentListener listener : new ArrayList<>(agentListeners)) {
            listener.onAgentJoined(name);
        }
        setState(SessionState.Connected);
    }

    public void agentLeft(String name) {
        for (AgentListener listener : new ArrayList<>(agentListeners)) {
            listener.onAgentLeft(name);
        }
        if (name != null && name.equals(agentName)) {
            agentName = null;
            end();
        }
    }

    public void agentMessage(String name, String text) {
        deliver(new MessageEvent(name, text, new Date(), true));
    }

    public void agentTyping(String name, boolean typing) {
        TypingEvent event = new TypingEvent(name, typing);
        for (TypingEvent.Listener listener : new ArrayList<>(typingListeners)) {
            listener.onTyping(event);
        }
    }

    public void agentFileEvent(FileEvent event) {
        for (FileEvent.Listener listener : new ArrayList<>(fileListeners)) {
            listener.onFileTransfer(event);
        }
    }

    private void deliver(MessageEvent event) {
        transcript.add(event);
        for (MessageEvent.Listener listener : new ArrayList<>(messageListeners)) {
            listener.onMessage(event);
        }
    }

    private void setState(SessionState newState) {
        state = newState;
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            listener.onSessionStateChange(newState);
        }
    }
}
