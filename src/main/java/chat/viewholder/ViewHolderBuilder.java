package chat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds one kind of chat row: the key is its view type, the layout is inflated into the view that
 * withView passes before build.
 */
public interface ViewHolderBuilder<T extends RecyclerView.ViewHolder> {
    int getKey();

    ViewHolderBuilder<T> withView(View view);

    int getLayoutId();

    T build();
}
