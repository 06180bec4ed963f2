/*
 * Declares the data binding for the brand items header view holder. The four views it exposes are
 * fixed at construction, and the Brand to show goes to setBrand, which a concrete subclass
 * implements. Both inflate overloads end in inflateInternal with the viewholder_brand_items_header
 * layout; the shorter one supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.common.entity.Brand;

public abstract class BrandItemsHeaderBinding extends ViewDataBinding {

    /**
     * Stays null until the subclass's setBrand stores a value.
     */
    protected Brand brand;

    public final ImageView logoImageView;

    public final TextView titleTextView;

    public final View dividerView;

    public final TextView descriptionTextView;

    /**
     * Forwards the component, root and local field count to ViewDataBinding and keeps the views it
     * was handed; the view fields are final, so they cannot be swapped later.
     */
    protected BrandItemsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImageView, TextView titleTextView, View dividerView, TextView descriptionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImageView = logoImageView;
        this.titleTextView = titleTextView;
        this.dividerView = dividerView;
        this.descriptionTextView = descriptionTextView;
    }

    public abstract void setBrand(Brand brand);

    public static BrandItemsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrandItemsHeaderBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  Object component) {
        // attachToRoot follows the usual LayoutInflater rule: true adds the inflated view to root.
        return inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.viewholder_brand_items_header, root, attachToRoot, component);
    }

}
