/*
 * Binds a promotions view-holder layout holding a RecyclerView, a progress bar and a retry text
 * view, exposing them as fields without binding any data. The root LinearLayout is kept here, and
 * executeBindings only clears the bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class RecyclerListBinding extends ViewholderPromotionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.listProgressbar, 2);
        sViewsWithIds.put(R.id.retryButton, 3);
    }
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public RecyclerListBinding(DataBindingComponent bindingComponent,
            View root) {
        // 4 slots: the root at 0 plus the three ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerListBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot 2 (progress bar) comes before slot 1 (RecyclerView) because the superclass
        // parameters are in that order; 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing is bound, so the pass just marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
