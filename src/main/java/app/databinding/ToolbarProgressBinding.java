/*
 * Binds a coordinator layout that holds a toolbar and a progress bar. mapBindings fills three
 * slots: the root at 0, the toolbar at 1 and the progress bar at 2. The constructor passes the
 * progress bar, root and toolbar to CoordinatorToolbarBinding in that order. No values are bound;
 * the flag methods track a pending pass and executeBindings only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarProgressBinding extends CoordinatorToolbarBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.toolbar, 1);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.progressBar, 2);
    }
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
    
    public ToolbarProgressBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 3 matches the root plus the two id entries above; slot numbers in
        // sViewsWithIds and the casts below must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private ToolbarProgressBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0 , (ProgressBar) bindings[2], (CoordinatorLayout) bindings[0], (Toolbar) bindings[1] );
        // Clears the root's layout tag once it has been mapped.
        this.coordinatorLayout.setTag(null);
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
