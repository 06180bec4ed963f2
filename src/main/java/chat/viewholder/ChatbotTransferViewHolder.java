/*
 * Shows the notice that a chatbot transfer is connecting, with a cancel button. bind sets the
 * connecting message and makes a click on the button tell the bound Notifier to notify its
 * listener. The Builder wraps the inflated indicator layout.
 */
package chat.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.model.Notifier;
import app.resources3.ViewIds;
import chat.ChatLayouts;
import chat.ChatStrings;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;
import java.util.Objects;

public class ChatbotTransferViewHolder extends RecyclerView.ViewHolder implements LorviLinViewState {
    private Button cancelButton;
    private SalesforceTextView noticeText;
    private Context context;

    private ChatbotTransferViewHolder(final View container) {
        super(container);
        this.context = container.getContext();
        cancelButton = (Button) container.findViewById(ViewIds.chatbot_transfer_cancel_button);
        noticeText = (SalesforceTextView) container.findViewById(ViewIds.salesforce_notice_text);
    }

    @Override
    public void bind(final Object data) {
        if (data instanceof Notifier) {
            // Each bind replaces the previous listener, so a recycled row notifies only the
            // Notifier from its latest bind.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ((Notifier) data).notifyListener();
                }
            });
            // The message text is fixed, and nothing from the Notifier changes it.
            noticeText.setText(context.getResources().getString(ChatStrings.chatbot_transferring_connecting_message));
        }
    }

    public static class Builder implements ViewHolderBuilder<ChatbotTransferViewHolder> {
        private View view;

        @Override
        public int getKey() {
            // Key 9 tells this row type apart from the other builders here.
            return 9;
        }

        @Override
        public ViewHolderBuilder<ChatbotTransferViewHolder> withView(final View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return ChatLayouts.chatbot_transfer_waiting_indicator;
        }

        @Override
        public ChatbotTransferViewHolder build() {
            // build fails with NullPointerException unless withView came first. It then clears the
            // view, so the next build needs a new one.
            Objects.requireNonNull(view);
            final ChatbotTransferViewHolder viewHolder = new ChatbotTransferViewHolder(view);
            view = null;
            return viewHolder;
        }
    }
}
