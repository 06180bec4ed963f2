// Stand-in for the Salesforce live chat SDK's chat screen (not served on Maven Central here): a plain
// dialog over the app's activity with the session state, the transcript, a text field and a send
// button. It starts the session when shown and ends it when closed.
package com.salesforce.android.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.salesforce.android.chat.core.ChatClient;
import com.salesforce.android.chat.core.events.AgentListener;
import com.salesforce.android.chat.core.events.MessageEvent;

public class ChatWindow extends Dialog {
    private final ChatClient client;
    private final String title;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextView statusView;
    private LinearLayout transcriptView;
    private EditText inputView;

    public ChatWindow(Context context, ChatClient client, String title) {
        super(context);
        this.client = client;
        this.title = title;
    }

    public ChatClient getClient() {
        return client;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            setTitle(title);
        }
        statusView = new TextView(context);
        root.addView(statusView);
        ScrollView scroll = new ScrollView(context);
        transcriptView = new LinearLayout(context);
        transcriptView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(transcriptView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputRow = new LinearLayout(context);
        inputView = new EditText(context);
        inputRow.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(context);
        sendButton.setText("Send");
        sendButton.setOnClickListener(v -> send());
        inputRow.addView(sendButton);
        root.addView(inputRow);
        setContentView(root);

        client.addStateListener(state -> onMain(() -> statusView.setText(state.name())));
        client.addMessageListener(this::onMessage);
        client.addTypingListener(event -> onMain(() -> statusView.setText(
                event.isTyping() ? event.getAgentName() + "..." : client.getState().name())));
        client.addAgentListener(new AgentListener() {
            @Override
            public void onAgentJoined(String agentName) {
                onMain(() -> addLine("+ " + agentName));
            }

            @Override
            public void onAgentLeft(String agentName) {
                onMain(() -> addLine("- " + agentName));
            }
        });
        setOnDismissListener(dialog -> client.end());
        for (MessageEvent event : client.getTranscript()) {
            onMessage(event);
        }
        statusView.setText(client.getState().name());
        client.start();
    }

    private void send() {
        String text = inputView.getText().toString().trim();
        if (!text.isEmpty() && client.sendChatMessage(text)) {
            inputView.setText("");
        }
    }

    private void onMessage(MessageEvent event) {
        onMain(() -> addLine(event.isFromAgent() ? event.getSender() + ": " + event.getText() : event.getText()));
    }

    private void addLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        transcriptView.addView(line);
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
