/*
 * Extends the builder contract with a step that passes a ChatResolver to the holder being built.
 */
package chat.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.ChatResolver;

public interface ResolverViewHolderBuilder<T extends RecyclerView.ViewHolder> extends ViewHolderBuilder<T> {
    ResolverViewHolderBuilder withResolver(ChatResolver resolver);
}
