/*
 * Abstract data-binding holder for viewholder_promotion_product. It exposes the price, name,
 * description, badge and image views, an add button, a promo group and four bindable variables.
 * Subclasses implement the setters, and the getters here return whatever was stored. The static
 * inflate methods build the concrete binding via ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.common.entity.Product;
import com.lanlenia.android.common.ui.AddProductButton;

@SuppressWarnings("unchecked")
public abstract class PromotionProductBinding extends ViewDataBinding {

    @NonNull
    public final TextView badgeTextView;

    @NonNull
    public final AddProductButton addButton;

    /**
     * This is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references.
     */
    @NonNull
    public final Group promoGroup;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final PizzaImageView productImageView;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final TextView oldPriceTextView;

    /**
     * These are boxed types, so each variable is null unless a subclass assigns it. Unboxing an
     * unset value, for example assigning getIsPromoted() to a boolean, throws
     * NullPointerException.
     */
    protected Boolean isPromoted;

    protected Boolean isAvailable;

    protected Integer quantity;

    protected Product product;

    /**
     * Ten views arrive by position, so the subclass must pass them in exactly this order.
     */
    protected PromotionProductBinding(Object component, View root, int flag,
            AddProductButton addButton, TextView nameTextView,
            PizzaImageView productImageView, TextView priceTextView, TextView oldPriceTextView,
            TextView descriptionTextView, Group promoGroup, ConstraintLayout promotionContainer,
            TextView badgeTextView, TextView promoPercent) {
        super(component, root, flag);
        this.addButton = addButton;
        this.nameTextView = nameTextView;
        this.productImageView = productImageView;
        this.priceTextView = priceTextView;
        this.oldPriceTextView = oldPriceTextView;
        this.descriptionTextView = descriptionTextView;
        this.promoGroup = promoGroup;
        this.badgeTextView = badgeTextView;
    }

    /**
     * Each setter accepts null, and the binding behaviour lives in the subclass.
     */
    public abstract void setIsPromoted(@Nullable Boolean isPromoted);

    public abstract void setIsAvailable(@Nullable Boolean isAvailable);

    public abstract void setQuantity(@Nullable Integer quantity);

    public abstract void setProduct(@Nullable Product product);

    /**
     * Returns the stored value as is, with no default for null.
     */
    @Nullable
    public Boolean getIsPromoted() {
        return isPromoted;
    }

    @Nullable
    public Boolean getIsAvailable() {
        return isAvailable;
    }

    @Nullable
    public Integer getQuantity() {
        return quantity;
    }

    @Nullable
    public Product getProduct() {
        return product;
    }

    @NonNull
    public static PromotionProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromotionProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The cast holds only if the layout inflates to a binding of this type.
        return (PromotionProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_promotion_product, container, attachToParent, component);
    }
}
