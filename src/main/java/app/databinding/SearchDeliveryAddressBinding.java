/*
 * Concrete binding for the delivery-address search screen. mapBindings fills five slots: the
 * ConstraintLayout root at 0, and the app bar, search field, result list and progress bar at 1 to
 * 4. The constructor hands these to FragmentSearchAddressBinding. No values are bound, so the flag
 * methods only track a pending rebind and executeBindings just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlenia.android.common.ui.AppBar;
import com.lanlenia.android.common.ui.SearchEditText;

public class SearchDeliveryAddressBinding extends FragmentSearchAddressBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.abSelectDeliveryAddress, 1);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.setSearch, 2);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.searchRecyclerView, 3);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.progressBar, 4);
    }
    private final ConstraintLayout mRoot;
    /**
     * Starts with every bit set. invalidateAll lowers it to 1 and executeBindings to 0, so
     * hasPendingBindings is true until the first bind runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        } 
        requestRebind();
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
    
    public SearchDeliveryAddressBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private SearchDeliveryAddressBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: app bar (1), progress bar
        // (4), list (3), search field (2).
        super(bindingComponent, root, 0 , (AppBar) bindings[1], (ProgressBar) bindings[4], (RecyclerView) bindings[3], (SearchEditText) bindings[2] );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping; mRoot is kept for this alone.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        } 
    }
}
