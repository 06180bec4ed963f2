/*
 * Hosts a banner whose layout resource id arrives in an IntHolder. bind inflates that layout for
 * the row's container, and the Builder wraps the inflated container layout. Data that is not an
 * IntHolder is ignored.
 */
package chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.model.IntHolder;
import chat.ChatLayouts;
import java.util.Objects;

public class ChatBannerViewHolder extends RecyclerView.ViewHolder implements LorviLinViewState {
    private ViewGroup container;

    ChatBannerViewHolder(final View container) {
        super(container);
        // The row's root view must be a ViewGroup, or this cast throws ClassCastException.
        this.container = (ViewGroup) container;
    }

    @Override
    public void bind(final Object data) {
        if (data instanceof IntHolder) {
            final IntHolder layoutHolder = (IntHolder) data;
            // The layout is inflated on every bind but is added only while the container is empty.
            // Once a banner is present, later binds throw the new view away, even when it names a
            // different layout.
            final View view = LayoutInflater
                    .from(itemView.getContext())
                    .inflate(layoutHolder.getValue(), container, false);
            if (container.getChildCount() == 0) {
                container.addView(view);
            }
        }
    }

    public static class Builder implements ViewHolderBuilder<ChatBannerViewHolder> {
        private View view;

        @Override
        public int getKey() {
            // Key 8 tells this row type apart from the other builders here.
            return 8;
        }

        @Override
        public ViewHolderBuilder<ChatBannerViewHolder> withView(final View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return ChatLayouts.chat_banner_container;
        }

        @Override
        public ChatBannerViewHolder build() {
            Objects.requireNonNull(view);
            final ChatBannerViewHolder viewHolder = new ChatBannerViewHolder(view);
            view = null;
            return viewHolder;
        }
    }
}
