/*
 * Concrete data binding for the product detail screen; it links ProductDetailViewModel to the
 * views declared in ProductDetailBinding. It observes four LiveData values of the view model
 * (product, total price, loading flag and quantity), and each has a local field id and a dirty
 * bit. A change sets the bit; executeBindings later reads and clears the flags under the lock,
 * recomputes only the flagged values and pushes them to the views. Three click listeners route
 * clicks back through onClick to view-model actions, and all data is read through the model given
 * to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.entity.Product;
import com.lanlenia.android.product.ProductDetailViewModel;

import callback.BindingClickListener;
import common.binding.ImageViewBindingsKt;
import common.binding.TextViewBindingsKt;

public class ProductDetailBinding2 extends ProductDetailBinding implements BindingClickListener.ClickCallback {

    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views with ids but no bound expressions go to slots 11 to 15. The other slots of the 16
        // are filled from views the layout marks for binding, and slot 0 is the root view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.scrollView, 11);
        viewsWithIds.put(R.id.bottomDivider, 12);
        viewsWithIds.put(R.id.priceUnitLabel, 13);
        viewsWithIds.put(R.id.closeButton, 14);
        viewsWithIds.put(R.id.addToCartTextView, 15);
    }
    // views
    @NonNull
    private final TextView priceTextView2;
    // listeners
    private final View.OnClickListener secondClickListener;
    /**
     * Each listener is a BindingClickListener carrying a source id (1, 2 or 3), which onClick uses
     * to choose the action.
     */
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public ProductDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array, and the unpacking constructor below casts each slot
        // to the type the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private ProductDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves one observer slot per LiveData handled in
        // onFieldChange (ids 0 to 3).
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[15]
            , (View) bindings[12]
            , (ImageButton) bindings[14]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (NestedScrollView) bindings[11]
            );
        // Clearing the tags after mapping removes the binding markers from the mapped views.
        this.rootLayout.setTag(null);
        this.priceTextView2 = (TextView) bindings[10];
        this.priceTextView2.setTag(null);
        this.favoriteButton.setTag(null);
        this.shareButton.setTag(null);
        this.priceTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.productImageView.setTag(null);
        this.nameTextView.setTag(null);
        this.unitTextView.setTag(null);
        this.quantityTextView.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        secondClickListener = new BindingClickListener(this, 2);
        thirdClickListener = new BindingClickListener(this, 3);
        firstClickListener = new BindingClickListener(this, 1);
        // invalidateAll sets only bit 0x20, and every mask tested in executeBindings includes that
        // bit. So the first pass computes all values and attaches the listeners created just
        // above.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings: 0 is
        // product, 1 total price, 2 loading and 3 quantity.
        switch (localFieldId) {
            case 0:
                return onChangeProduct((androidx.lifecycle.MutableLiveData<Product>) variable, bindingComponentLayoutId);
            case 1:
                return onChangeTotalPrice((LiveData<Integer>) variable, bindingComponentLayoutId);
            case 2:
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<Boolean>) variable, bindingComponentLayoutId);
            case 3:
                return onChangeQuantity((androidx.lifecycle.MutableLiveData<Integer>) variable, bindingComponentLayoutId);
        }
        return false;
    }
    private boolean onChangeProduct(androidx.lifecycle.MutableLiveData<Product> liveData
        , int bindingComponentLayoutId) {
        // A LiveData change arrives with id 0. Any other id is ignored and returns false, so no
        // rebind is requested.
        if (bindingComponentLayoutId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the product as stale. The other handlers use 0x2, 0x4 and 0x8
                    // for total price, loading and quantity.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalPrice(LiveData<Integer> liveData
        , int bindingComponentLayoutId) {
        if (bindingComponentLayoutId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<Boolean> liveData
        , int bindingComponentLayoutId) {
        if (bindingComponentLayoutId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantity(androidx.lifecycle.MutableLiveData<Integer> liveData
        , int bindingComponentLayoutId) {
        if (bindingComponentLayoutId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProductDetailViewModel ViewModel) {
        // Bit 0x10 marks the view model itself as changed. Every group mask in executeBindings
        // includes it, so a new view model re-reads and re-registers all four LiveData values.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies this binding's property-change observers before the rebind is scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and reset under the lock. A change arriving during the pass
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductDetailViewModel viewModel = this.viewModel;
        boolean loadingState = false;
        boolean decreaseEnabled = false;
        String description = null;
        String priceText = null;
        String totalPriceText = null;
        String type = null;
        String imageUrl = null;
        String quantityText = null;
        String name = null;

        // 0x3f is the union of all six bits, and each inner block tests its own value bit plus
        // 0x30 (view model and invalidate-all). For example, if only the quantity changed the
        // flags are 0x8, so only the 0x38 block runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Product> productLiveData = null;
                if (viewModel != null) {
                    productLiveData = viewModel.getProduct();
                }
                // Registering with the current LiveData moves the observer when the view model
                // returns a different instance; registering with null removes it.
                updateLiveDataRegistration(0, productLiveData);
                Product product = null;
                if (productLiveData != null) {
                    product = productLiveData.getValue();
                }
                Integer price = null;
                if (product != null) {
                    type = product.getType();
                    description = product.getDescription();
                    price = product.getPrice();
                    imageUrl = product.getImageUrl();
                    name = product.getName();
                }
                // The price is formatted even when product is null; in that case price is passed
                // as null.
                priceText = this.priceTextView.getResources().getString(R.string.label_sign_thb, price);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Integer> totalPriceLiveData = null;
                if (viewModel != null) {
                    totalPriceLiveData = viewModel.getTotalPrice();
                }
                updateLiveDataRegistration(1, totalPriceLiveData);
                Integer totalPrice = totalPriceLiveData != null ? totalPriceLiveData.getValue() : null;
                totalPriceText = this.priceTextView2.getResources().getString(R.string.label_sign_thb, totalPrice);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> loadingStateLiveData = null;
                if (viewModel != null) {
                    loadingStateLiveData = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, loadingStateLiveData);
                // safeUnbox turns a null Boolean into false, so a missing value binds as false.
                loadingState = ViewDataBinding.safeUnbox(loadingStateLiveData != null ? loadingStateLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Integer> quantityLiveData = null;
                if (viewModel != null) {
                    quantityLiveData = viewModel.getQuantity();
                }
                updateLiveDataRegistration(3, quantityLiveData);
                Integer quantity = null;
                if (quantityLiveData != null) {
                    quantity = quantityLiveData.getValue();
                }
                // safeUnbox gives 0 for a null quantity, so decreaseEnabled becomes true while the
                // text stays null. Quantity 3 gives true.
                int quantityValue = ViewDataBinding.safeUnbox(quantity);
                quantityText = quantity != null ? quantity.toString() : null;
                // decreasing is only offered when the quantity is not exactly one
                decreaseEnabled = quantityValue != 1;
            }
        }
        // View updates run after all values are computed, and each view group is updated only when
        // its own mask matches the snapshot.
        if ((dirtyFlags & 0x34L) != 0) {
            views.ViewVisibilityKt.setVisibleOrGone(this.rootLayout, loadingState);
        }
        // Listeners are final, so they are attached only on the invalidate-all pass.
        if ((dirtyFlags & 0x20L) != 0) {
            // Source ids route the clicks: rootLayout to 3 (addToCart), favoriteButton to 2
            // (decreaseQuantity) and shareButton to 1 (increaseQuantity).
            this.rootLayout.setOnClickListener(this.thirdClickListener);
            this.favoriteButton.setOnClickListener(this.secondClickListener);
            this.shareButton.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView2, totalPriceText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // favoriteButton receives decreaseEnabled in the same step as the quantity text,
            // because both come from the quantity value.
            app.productdetail.ViewBindingAdapterKt.setButtonEnabled(this.favoriteButton, decreaseEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextView, quantityText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, description);
            // loadImage and setHtmlText are called directly as binding adapters, with the
            // product's image URL and type.
            ImageViewBindingsKt.loadImage(this.productImageView, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, name);
            TextViewBindingsKt.setHtmlText(this.unitTextView, type);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays pending until executeBindings has cleared every bit.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 alone is enough, since every group mask in executeBindings includes it.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // sourceId is the number given to each BindingClickListener. With a null view model, any
        // click does nothing.
        switch (sourceId) {
            case 1: {
                ProductDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.increaseQuantity();
                }
                break;
            }
            case 2: {
                ProductDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.decreaseQuantity();
                }
                break;
            }
            case 3: {
                ProductDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.addToCart();
                }
                break;
            }
        }
    }
}
