/*
 * Concrete binding for the search-suggestion block. mapBindings fills three slots: the
 * ConstraintLayout root at 0, the title text at 1 and the suggestion list at 2. The constructor
 * passes the list and then the text to LayoutSearchSuggestionBinding. Nothing is bound from data,
 * so executeBindings only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SearchSuggestionBinding extends LayoutSearchSuggestionBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.tvSearchSuggestion, 1);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.rvSearchSuggestion, 2);
    }
    private final ConstraintLayout mRoot;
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
    
    public SearchSuggestionBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 3 is the root plus the two id entries; slot numbers there must match the casts
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private SearchSuggestionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // List slot 2 comes before text slot 1 to match the parent's parameter order.
        super(bindingComponent, root, 0 ,  (RecyclerView) bindings[2], (TextView) bindings[1] );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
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
