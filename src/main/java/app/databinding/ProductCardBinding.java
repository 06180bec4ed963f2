/*
 * Data binding for a product card showing a product's image, name, description and price, a
 * promotion badge or group, and an add button driven by availability and quantity. Each setter
 * stores its variable, ORs in its own dirty bit and requests a rebind. executeBindings snapshots
 * and clears the flags under the lock. It then recomputes and pushes only the values whose bit, or
 * the full-rebind bit 0x10, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.common.entity.Product;

import common.binding.AddProductButtonBindingsKt;
import common.binding.ImageViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductCardBinding extends PromotionProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views get slots 8 to 10; slot 0 is the root and slots 1 to 7 hold the views with
        // bindings, giving the eleven slots requested below.
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.menuTitleTextView, 8);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.priceLayout, 9);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.priceUnitLabel, 10);
    }

    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 is isPromoted, 0x2 product, 0x4 isAvailable, 0x8 quantity and 0x10 full rebind; each
     * display mask pairs one variable bit with 0x10, such as 0x11 for the promotion visibility.
     */
    private long mDirtyFlags;

    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lanlenia.android.common.ui.AddProductButton) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (com.lanlenia.PizzaImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
        );
        this.addButton.setTag(null);
        this.descriptionTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImageView.setTag(null);
        this.nameTextView.setTag(null);
        this.badgeTextView.setTag(null);
        this.promoGroup.setTag(null);
        this.priceTextView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones value with just 0x10, so the first pass recomputes
        // every value from whatever variables are set.
        this.mDirtyFlags = 0xffffffffffffffffL;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsAvailable(java.lang.Boolean isAvailable) {
        // Only the dirty bit is guarded by the lock, and requestRebind schedules executeBindings
        // rather than running it here, so several setters in a row produce one pass.
        this.isAvailable = isAvailable;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIsPromoted(java.lang.Boolean isPromoted) {
        this.isPromoted = isPromoted;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setProduct(com.lanlenia.android.common.entity.Product product) {
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setQuantity(java.lang.Integer quantity) {
        this.quantity = quantity;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing the flags under the lock means a setter called during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productGetName = null;
        java.lang.String productGetDescription = null;
        java.lang.Integer productGetPrice = null;
        java.lang.String productGetImageUrl = null;
        boolean productIsDescriptionVisible = false;
        java.lang.String priceText = null;
        int productIsDescriptionVisibleViewVISIBLEViewGONE = 0;
        int isPromotedViewGONEViewVISIBLE = 0;
        int isPromotedViewVISIBLEViewGONE = 0;
        boolean isAvailableGet = false;
        int quantityGet = 0;
        // Variables are read once into locals so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        Boolean isPromoted = this.isPromoted;
        Product product = this.product;
        Boolean isAvailable = this.isAvailable;
        Integer quantity = this.quantity;

        if ((dirtyFlags & 0x11L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset isPromoted behaves as not
            // promoted.
            boolean isPromotedGet = ViewDataBinding.safeUnbox(isPromoted);
            if ((dirtyFlags & 0x11L) != 0) {
                if (isPromotedGet) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

            // Promoted hides the badge and shows the promo group; not promoted, including null,
            // does the reverse, so exactly one of the two is visible.
            isPromotedViewGONEViewVISIBLE = isPromotedGet ? View.GONE : View.VISIBLE;
            isPromotedViewVISIBLEViewGONE = isPromotedGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A null product leaves name, price, image URL and description null and description
            // visibility false, so the texts are cleared and the description is hidden.
            if (product != null) {
                productGetName = product.getName();
                productGetPrice = product.getPrice();
                productIsDescriptionVisible = product.isDescriptionVisible();
                productGetImageUrl = product.getImageUrl();
                productGetDescription = product.getDescription();
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (productIsDescriptionVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // The price is converted to a string before formatting: a price of 159 becomes "159"
            // and is the single argument to the label_thb_string resource, while a null price
            // passes null.
            java.lang.String productGetPriceToString = productGetPrice != null ? productGetPrice.toString() : null;
            productIsDescriptionVisibleViewVISIBLEViewGONE = productIsDescriptionVisible ? View.VISIBLE : View.GONE;
            priceText = String.format(priceTextView.getResources().getString(com.minorfoodgroup.one1112.one.R.string.label_thb_string), productGetPriceToString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null availability or quantity unboxes to false or 0, which disables the add button
            // or sets its count to zero.
            isAvailableGet = ViewDataBinding.safeUnbox(isAvailable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            quantityGet = ViewDataBinding.safeUnbox(quantity);
        }
        // Updates run only for the bits set, so a quantity change alone (0x8) reaches
        // setProductCount and nothing else.
        if ((dirtyFlags & 0x14L) != 0) {

            AddProductButtonBindingsKt.setButtonEnabled(this.addButton, isAvailableGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            AddProductButtonBindingsKt.setProductCount(this.addButton, quantityGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionTextView, productGetDescription);
            this.descriptionTextView.setVisibility(productIsDescriptionVisibleViewVISIBLEViewGONE);
            // The loader gets a null third argument, and a null URL from a missing product is
            // passed straight through.
            ImageViewBindingsKt.loadImageWithPlaceholder(this.productImageView, productGetImageUrl, null);
            TextViewBindingAdapter.setText(this.nameTextView, productGetName);
            TextViewBindingAdapter.setText(this.priceTextView, priceText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.badgeTextView.setVisibility(isPromotedViewGONEViewVISIBLE);
            this.promoGroup.setVisibility(isPromotedViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit and every display mask includes it, so this forces all
            // views to refresh on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
