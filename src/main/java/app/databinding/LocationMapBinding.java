/*
 * Shows or hides a progress bar according to the view model's loading LiveData. The constructor
 * maps the inflated views into an array, hands the included-layout bindings and the progress bar
 * to the superclass, then calls invalidateAll so a first pass is queued. Setting a view model or a
 * change of the observed LiveData sets a bit in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and writes the new visibility. Bits 0x1
 * (LiveData changed), 0x2 (view model set) and 0x4 (full refresh) all lead to the same update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class LocationMapBinding extends FragmentLocationMapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings; only the two included layouts are
     * listed here, at slots 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.addressMapLayout, 2);
        sViewsWithIds.put(R.id.searchAddressBottomSheetLayout, 3);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Bitmask of what must be rebound; the constructor's invalidateAll replaces this starting
     * value with 0x4.
     */
    private long dirtyFlags = -1L;
    public LocationMapBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationMapBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 is the number of observed local fields, here only the loading LiveData watched as
        // field 0. Each included binding is created only when its view was found, otherwise null
        // is passed.
        super(bindingComponent, root, 1
            , bindings[2] != null ? app.databinding.MarkerInfoWindowBinding.bind((View) bindings[2]) : null
            , (android.widget.ProgressBar) bindings[1]
            , bindings[3] != null ? app.databinding.SearchAddressBinding.bind((View) bindings[3]) : null
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // the layout included at index 4 is bound, but its binding is not kept
        if (bindings[4] != null) {
            app.databinding.LocationMapIncludedBinding.bind((View) bindings[4]);
        }
        this.progressBar.setTag(null);
        setRootTag(root);
        // Queues the first full pass; even with no view model it sets the bar to GONE, because a
        // missing value unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already passes every 0x7 test in
                // executeBindings.
                dirtyFlags = 0x4L;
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
    public void setViewModel(com.lanlenia.android.locationmap.LocationMapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed, so the next pass re-reads its loading LiveData and
            // moves the field 0 observer to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        // Only fieldId 0 counts as a change; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the same lock the setters use, so a change arriving
            // during the pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lanlenia.android.locationmap.LocationMapViewModel viewModel = this.viewModel;
        java.lang.Boolean isLoadingGetValue = null;
        int isLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> isLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoading = viewModel.getLoadingLiveData();
                }
                // Registering null when there is no view model removes any observer left on an
                // earlier LiveData.
                updateLiveDataRegistration(0, isLoading);


                if (isLoading != null) {
                    // read viewModel.isLoading.getValue()
                    isLoadingGetValue = isLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a LiveData value of true gives VISIBLE; false, null or a missing view model
            // all give GONE.
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }
}
