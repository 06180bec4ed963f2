/*
 * Shows the no-agents-available message as a static row. bind ignores its data, so all content
 * comes from the layout the Builder names.
 */
package chat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import chat.ChatLayouts;
import java.util.Objects;

public class NoAgentsViewHolder extends RecyclerView.ViewHolder implements LorviLinViewState {
    NoAgentsViewHolder(final View container) {
        super(container);
    }

    /**
     * There is nothing to fill in on this row, so any data passed here is ignored.
     */
    @Override
    public void bind(final Object data) {
    }

    public static class Builder implements ViewHolderBuilder<NoAgentsViewHolder> {
        private View view;

        @Override
        public int getKey() {
            // Key 10 tells this row type apart from the other builders here.
            return 10;
        }

        @Override
        public ViewHolderBuilder<NoAgentsViewHolder> withView(final View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return ChatLayouts.chat_bot_transfer_no_agents_available_message;
        }

        @Override
        public NoAgentsViewHolder build() {
            Objects.requireNonNull(view);
            final NoAgentsViewHolder viewHolder = new NoAgentsViewHolder(view);
            view = null;
            return viewHolder;
        }
    }
}
