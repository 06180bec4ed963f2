/*
 * Declares the data-binding base for a recommended menu item. It exposes the item's rounded image
 * and its title, subtitle and price texts. inflate builds it from R.layout.item_recommended_menu
 * through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.RoundedImageView;

public abstract class ItemRecommendedMenuBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Every view received is stored. The parameter order is image, title, subtitle, price, which
     * differs from the order in which the fields are declared.
     */
    protected ItemRecommendedMenuBinding(@Nullable final Object o, @NonNull final View view, final int i, @NonNull final RoundedImageView image, @NonNull final TextView title, @NonNull final TextView subtitle, @NonNull final TextView price) {
        super(o, view, i);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
    }

    /**
     * Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component; the four-argument form is deprecated.
     */
    @NonNull
    public static ItemRecommendedMenuBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendedMenuBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // o is the binding component handed to inflateInternal, and b decides whether the inflated
        // view is attached to viewGroup. The result is cast to this type.
        return (ItemRecommendedMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_recommended_menu, viewGroup, b, o);
    }
}
