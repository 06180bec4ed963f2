/*
 * Abstract data-binding base for the product detail screen, exposing the screen's views as public
 * final fields plus a view-model variable. The constructor receives every mapped view from the
 * concrete binding and keeps twelve of them. The static inflate methods create the binding from
 * the fragment_product_detail layout through ViewDataBinding.inflateInternal, and the short form
 * supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.product.ProductDetailViewModel;

public abstract class ProductDetailBinding extends ViewDataBinding {

    /**
     * Protected so the concrete binding's setViewModel can store it; it stays null until a view
     * model is set.
     */
    protected ProductDetailViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final ImageButton closeButton;
    public final ImageButton shareButton;
    public final ImageButton favoriteButton;
    public final TextView nameTextView;
    public final TextView priceTextView;
    public final ImageView productImageView;
    public final TextView descriptionTextView;
    public final TextView unitTextView;
    public final TextView quantityTextView;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;

    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView titleTextView
            , android.view.View view11
            , android.widget.ImageButton closeButton
            , android.widget.ImageButton shareButton
            , android.widget.ImageButton favoriteButton
            , android.widget.TextView nameTextView
            , android.widget.TextView pricePerQuantityTextView
            , android.widget.TextView priceTextView
            , android.widget.ImageView productImageView
            , android.widget.TextView descriptionTextView
            , android.widget.TextView unitTextView
            , android.widget.TextView quantityTextView
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.core.widget.NestedScrollView scrollView
    ) {
        // The superclass receives only the component, root and observed-field count; the view
        // references are assigned afterwards, so they are null while the superclass constructor
        // runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.nameTextView = nameTextView;
        this.priceTextView = priceTextView;
        this.productImageView = productImageView;
        this.descriptionTextView = descriptionTextView;
        this.unitTextView = unitTextView;
        this.quantityTextView = quantityTextView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(com.lanlenia.android.product.ProductDetailViewModel viewModel);

    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as the app-wide default, which may be
        // null, and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding class generated for it, so
        // the cast holds only while that layout maps to a ProductDetailBinding subclass;
        // attachToRoot behaves as in LayoutInflater.inflate.
        return (ProductDetailBinding) ViewDataBinding.inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.fragment_product_detail, root, attachToRoot, bindingComponent);
    }
}
