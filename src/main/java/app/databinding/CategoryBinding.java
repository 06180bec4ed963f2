/*
 * Holds the views of one menu category card: the card, its badge, image and name, and the
 * not-available label with its frame. A subclass passes these views in through the protected
 * constructor. Callers get an instance either by inflate, which creates the viewholder_menu views,
 * or by bind, on a view already inflated from that layout. The protected category field starts out
 * null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.lanlenia.RoundedImageView;
import com.lanlenia.android.common.entity.Category;
import com.minorfoodgroup.one1112.one.R;

/**
 * Base of the viewholder_menu binding: one menu category card, filled from a Category.
 */
public abstract class CategoryBinding extends ViewDataBinding {

    public final MaterialCardView menuContainer;

    public final TextView categoryBadge;

    public final RoundedImageView categoryImage;

    public final TextView menuNotAvailableLabel;

    public final FrameLayout menuNotAvailableLayout;

    public final TextView categoryName;

    protected Category category;

    protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView menuContainer,
            TextView categoryBadge,
            RoundedImageView categoryImage,
            TextView menuNotAvailableLabel,
            FrameLayout menuNotAvailableLayout,
            TextView categoryName) {
        // The views are final fields assigned once, so a binding always refers to the views of the
        // one layout it was made for.
        super(_bindingComponent, _root, _localFieldCount);
        this.menuContainer = menuContainer;
        this.categoryBadge = categoryBadge;
        this.categoryImage = categoryImage;
        this.menuNotAvailableLabel = menuNotAvailableLabel;
        this.menuNotAvailableLayout = menuNotAvailableLayout;
        this.categoryName = categoryName;
    }

    public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal is generic, so its result is typed as CategoryBinding by this method's
        // return type. With attachToRoot false, root only supplies layout params and the caller
        // adds the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_menu, root, attachToRoot, component);
    }

    public static CategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryBinding bind(View view, Object component) {
        return (CategoryBinding) ViewDataBinding.bind(component, view, R.layout.viewholder_menu);
    }
}
