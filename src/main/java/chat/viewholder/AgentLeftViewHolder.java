/*
 * Renders an agent-left chat row. The Builder takes an inflated view and build wraps it. bind sets
 * one line of text with the agent's display name and a 12-hour time, taken from an
 * AgentLeftNotification. Any other data type leaves the text as it was.
 */
package chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.model.AgentLeftNotification;
import app.resources3.ViewIds;
import chat.ChatLayouts;
import chat.ChatStrings;
import com.salesforce.android.chat.ui.AgentNames;
import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AgentLeftViewHolder extends RecyclerView.ViewHolder implements LorviLinViewState {
    private TextView textView;

    public AgentLeftViewHolder(final View container) {
        super(container);
        textView = (TextView) container.findViewById(ViewIds.agent_left_conference_textview);
    }

    @Override
    public void bind(final Object data) {
        if (data instanceof AgentLeftNotification) {
            final AgentLeftNotification agentLeft = (AgentLeftNotification) data;
            // "hh:mm a" is 12-hour with a marker, so 14:05 prints as "02:05 PM".
            final String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(agentLeft.getTime());
            final String agentName = AgentNames.getDisplayName(agentLeft.getAgentName());
            // The string resource takes the display name first and the formatted time second.
            final String leftMsg = textView.getResources().getString(ChatStrings.agent_has_left_conference_message, agentName, time);
            textView.setText(leftMsg);
        }
    }

    public static class Builder implements ViewHolderBuilder<AgentLeftViewHolder> {
        private View view;

        @Override
        public int getKey() {
            // Key 15 tells this row type apart from the other builders here.
            return 15;
        }

        @Override
        public ViewHolderBuilder<AgentLeftViewHolder> withView(final View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return ChatLayouts.chat_agent_left_conference;
        }

        @Override
        public AgentLeftViewHolder build() {
            // build fails with NullPointerException unless withView came first. It then clears the
            // view, so the builder needs a new view before the next build.
            Objects.requireNonNull(view);
            final AgentLeftViewHolder viewHolder = new AgentLeftViewHolder(view);
            view = null;
            return viewHolder;
        }
    }
}
