/*
 * Fills a product RecyclerView with an adapter and the view model's product list, and sets a
 * progress bar's visibility from a Boolean LiveData. The two LiveData are observed as local fields
 * 0 and 1, and their changes set bits 0x1 and 0x2 and request a rebind. Judging by the masks in
 * executeBindings, bit 0x4 only re-applies the adapter, 0x8 re-reads both LiveData, and 0x10 is
 * the full refresh from invalidateAll. executeBindings takes the bits, redoes only the steps they
 * cover, and writes results through the RecyclerView binding helpers and setVisibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class PromotionProductCategoryBinding extends FragmentPromotionProductBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only retryButton is looked up by id; slots 0 to 2 have no entry here.
        sViewsWithIds.put(R.id.retryButton, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public PromotionProductCategoryBinding(DataBindingComponent bindingComponent,
            View root) {
        // 4 slots, indices 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PromotionProductCategoryBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 2 observed fields: slot 0 for the product LiveData and slot 1 for the Boolean LiveData,
        // matching the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x19, 0x1A, 0x14), so a full
                // refresh redoes every step.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on executeBindings having registered the product LiveData in slot 0 and
        // the Boolean LiveData in slot 1.
        switch (localFieldId) {
            case 0 :
                return onChangeProducts((androidx.lifecycle.LiveData<java.util.List<com.lanlenia.android.common.entity.Product>>) object, fieldId);
            case 1 :
                return onChangeIsRetryVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProducts(androidx.lifecycle.LiveData<java.util.List<com.lanlenia.android.common.entity.Product>> Products, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRetryVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> IsRetryVisible, int fieldId) {
        // Same rule as onChangeProducts, but sets 0x2 so only the visibility branch runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared in one locked step, so changes arriving mid-pass
            // trigger another pass.
            this.dirtyFlags = 0;
        }
        com.lanlenia.android.promotionproduct.ProductListAdapter adapter = this.adapter;
        java.util.List<com.lanlenia.android.common.entity.Product> viewModelProductsGetValue = null;
        com.lanlenia.android.promotionproduct.PromotionProductCategoryViewModel viewModel = this.viewModel;
        int isRetryVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.lanlenia.android.common.entity.Product>> viewModelProducts = null;
        java.lang.Boolean isRetryVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRetryVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> isRetryVisible = null;

        // 0x1B is the union of the two LiveData masks 0x19 and 0x1A; when only the adapter bit 0x4
        // is set, both LiveData reads are skipped.
        if ((dirtyFlags & 0x1BL) != 0) {


            // Example: a product-list change sets 0x1, so 0x19 matches and 0x1A does not; only the
            // list is re-read and re-sent, and the progress bar is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.products
                        viewModelProducts = viewModel.getProducts();
                    }
                    // Re-registering on each pass moves the observer to the current view model's
                    // LiveData, or removes it when there is none.
                    updateLiveDataRegistration(0, viewModelProducts);


                    if (viewModelProducts != null) {
                        // read viewModel.products.getValue()
                        viewModelProductsGetValue = viewModelProducts.getValue();
                    }
            }
            // The Boolean read here comes from getAddEnabled, and its value is applied to
            // progressBar below.
            if ((dirtyFlags & 0x1AL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRetryVisible
                        isRetryVisible = viewModel.getAddEnabled();
                    }
                    updateLiveDataRegistration(1, isRetryVisible);


                    if (isRetryVisible != null) {
                        // read viewModel.isRetryVisible.getValue()
                        isRetryVisibleGetValue = isRetryVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRetryVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxIsRetryVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isRetryVisibleGetValue);
                if((dirtyFlags & 0x1AL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsRetryVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRetryVisible.getValue()) ? View.VISIBLE : View.GONE
                    isRetryVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsRetryVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1AL) != 0) {

            // Example: true shows the bar; false, null or no view model set it to GONE, which also
            // releases its layout space.
            this.progressBar.setVisibility(isRetryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs only on a full refresh or the 0x4 bit; a list change alone does not re-apply
            // the adapter.
            common.binding.RecyclerViewBindingsKt.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the view model or its LiveData is missing, null is passed as the data.
            common.binding.RecyclerViewBindingsKt.setData(this.recyclerView, viewModelProductsGetValue);
        }
    }
}
