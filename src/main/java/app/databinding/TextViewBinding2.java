/*
 * Binding for a layout whose root is a single TextView. mapBindings fills one slot with that view,
 * and the constructor passes it to ItemSearchTrendingBinding as textView. No values are bound, so
 * executeBindings only clears mDirtyFlags. invalidateAll sets the flags to 1 to mark one pending
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextViewBinding2 extends ItemSearchTrendingBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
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
    
    public TextViewBinding2(final DataBindingComponent bindingComponent, final View root) {
        // The count 1 is enough because the TextView is both the root and the only mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    
    private TextViewBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0 ,  (TextView) bindings[0] );
        // Clears the layout tag that mapBindings used to locate the view.
        this.textView.setTag(null);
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
