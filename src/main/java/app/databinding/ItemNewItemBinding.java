/*
 * Abstract data-binding holder for item_new_item that exposes an image and two text views. The
 * static inflate methods build the concrete binding through ViewDataBinding.inflateInternal and
 * cast it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.RoundedImageView;

@SuppressWarnings("unchecked")
public abstract class ItemNewItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final RoundedImageView itemImageView;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * The arguments come image first, then title, then subtitle, which differs from the field
     * order, so a subclass must pass them in this order.
     */
    protected ItemNewItemBinding(Object component, View root, int flag,
            RoundedImageView itemImageView, TextView titleTextView,
            TextView subtitleTextView) {
        super(component, root, flag);
        this.itemImageView = itemImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    @NonNull
    public static ItemNewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true and container is non-null, the inflated root is added to
        // container.
        return (ItemNewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_item, container, attachToParent, component);
    }
}
