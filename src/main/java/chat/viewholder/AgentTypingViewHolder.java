/*
 * Shows the agent avatar for the typing indicator, either as text initials on a background from
 * the resolver or as an avatar drawable. The Builder passes its view and ChatResolver to the
 * holder. bind picks the display mode from the AgentTypingNotification. show and hide toggle the
 * whole avatar container through VisibilityToggle.
 */
package chat.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.model.AgentTypingNotification;
import app.resources3.ViewIds;
import chat.ChatLayouts;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;
import com.salesforce.android.chat.ui.ChatResolver;
import java.util.Objects;
import com.salesforce.android.chat.ui.VisibilityToggle;

public class AgentTypingViewHolder extends RecyclerView.ViewHolder implements LorviLinViewState, VisibilityToggle {
    private View container;
    private ImageView avatarImage;
    private SalesforceTextView initialsText;
    private ChatResolver resolver;

    AgentTypingViewHolder(final View root, final ChatResolver resolver) {
        super(root);
        this.resolver = resolver;
        container = root.findViewById(ViewIds.salesforce_agent_avatar_container);
        avatarImage = (ImageView) root.findViewById(ViewIds.salesforce_agent_avatar);
        initialsText = (SalesforceTextView) root.findViewById(ViewIds.agent_initial_avatar_textview);
    }

    @Override
    public void bind(final Object data) {
        if (data instanceof AgentTypingNotification) {
            final AgentTypingNotification agentTyping = (AgentTypingNotification) data;
            final String agentName = agentTyping.getAgentName();
            // With no resolver, bind changes nothing, so the views keep what the layout or an
            // earlier bind set.
            if (resolver != null) {
                // getInitials is called twice, once to test the result and once to display it. A
                // non-null result selects initials mode, which hides the image and gives the
                // initials the agent's background.
                if (resolver.getInitials(agentName) != null) {
                    initialsText.setText(resolver.getInitials(agentName));
                    avatarImage.setVisibility(View.GONE);
                    initialsText.setVisibility(View.VISIBLE);
                    initialsText.setBackground(resolver.getBackground(agentName));
                } else {
                    // Without initials, the image is looked up by the notification's avatar id,
                    // not by the agent name.
                    avatarImage.setImageDrawable(resolver.getAvatarDrawable(agentTyping.getAvatarId()));
                    avatarImage.setVisibility(View.VISIBLE);
                    initialsText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void show() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // INVISIBLE keeps the container's space in the layout, so hiding the avatar does not
        // change the row height.
        container.setVisibility(View.INVISIBLE);
    }

    public static class Builder implements ResolverViewHolderBuilder<AgentTypingViewHolder> {
        private View view;
        private ChatResolver resolver;

        @Override
        public int getKey() {
            // Key 12 tells this row type apart from the other builders here.
            return 12;
        }

        @Override
        public ViewHolderBuilder<AgentTypingViewHolder> withView(final View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return ChatLayouts.salesforce_message_agent_is_typing;
        }

        @Override
        public Builder withResolver(final ChatResolver inResolver) {
            this.resolver = inResolver;
            return this;
        }

        @Override
        public AgentTypingViewHolder build() {
            // Unlike most builders here, build keeps both the view and the resolver. A second
            // build without a new withView would wrap the same view again.
            Objects.requireNonNull(view);
            return new AgentTypingViewHolder(view, resolver);
        }
    }
}
