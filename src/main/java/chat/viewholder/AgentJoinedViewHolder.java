/*
 * Renders an agent-joined chat row. The Builder collects the inflated row view and a ChatResolver,
 * and build creates the holder from them. bind fills in the avatar initials, the container
 * background and a joined message with a formatted time, all taken from an
 * AgentJoinedNotification. Any other data type is ignored, and the row keeps what it showed
 * before.
 */
package chat.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.model.AgentJoinedNotification;
import app.resources3.ViewIds;
import chat.ChatLayouts;
import chat.ChatStrings;
import com.salesforce.android.chat.ui.AgentNames;
import com.salesforce.android.chat.ui.ChatResolver;
import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AgentJoinedViewHolder extends RecyclerView.ViewHolder implements LorviLinViewState {
    private TextView conferenceTextView;
    private TextView avatarTextView;
    private View containerView;
    /**
     * Needs a non-null resolver before bind is called, because applyBackground calls it without a
     * null check.
     */
    private ChatResolver resolver;

    private AgentJoinedViewHolder(final View container, final ChatResolver inResolver) {
        super(container);
        conferenceTextView = (TextView) container.findViewById(ViewIds.agent_joined_conference_textview);
        avatarTextView = (TextView) container.findViewById(ViewIds.agent_joined_avatar_text);
        containerView = container.findViewById(ViewIds.agent_joined_conference_message_container);
        this.resolver = inResolver;
    }

    private void applyBackground(final String agentName) {
        containerView.setBackground(resolver.getBackground(agentName));
    }

    @Override
    public void bind(final Object data) {
        if (data instanceof AgentJoinedNotification) {
            final Resources resources = conferenceTextView.getResources();
            final AgentJoinedNotification agentJoinedData = (AgentJoinedNotification) data;
            // The display name goes into the message, while the raw agent name is used to look up
            // the background and the initials.
            final String agentDisplayName = AgentNames.getDisplayName(agentJoinedData.getAgentName());
            final String agentName = agentJoinedData.getAgentName();
            // A new formatter is made on every bind. With "hh:mm a", 14:05 prints as "02:05 PM".
            final String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(agentJoinedData.getTime());
            final String initials = AgentNames.getInitials(agentJoinedData.getAgentName());
            // The string resource takes the display name as its first format argument and the
            // formatted time as its second.
            final String conferenceMsg = resources.getString(ChatStrings.agent_has_joined_conference_message, agentDisplayName, time);
            applyBackground(agentName);
            avatarTextView.setText(initials);
            conferenceTextView.setText(conferenceMsg);
        }
    }

    public static class Builder implements ViewHolderBuilder<AgentJoinedViewHolder> {
        private View view;
        private ChatResolver resolver;

        @Override
        public int getKey() {
            // Key 14 tells this row type apart from the others. The other builders here use 6, 7,
            // 8, 9, 10, 12 and 15.
            return 14;
        }

        @Override
        public ViewHolderBuilder<AgentJoinedViewHolder> withView(final View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return ChatLayouts.chat_agent_joined_conference;
        }

        public Builder withResolver(final ChatResolver inResolver) {
            this.resolver = inResolver;
            return this;
        }

        @Override
        public AgentJoinedViewHolder build() {
            // build fails with NullPointerException unless withView came first. It then clears the
            // view so no view goes to a second holder, but it keeps the resolver for later builds.
            Objects.requireNonNull(view);
            final AgentJoinedViewHolder viewHolder = new AgentJoinedViewHolder(view, resolver);
            view = null;
            return viewHolder;
        }
    }
}
