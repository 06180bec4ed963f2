/*
 * Resolves a five-slot store-marker layout under a ConstraintLayout into two image views, a status
 * TextView and a plain view for StoreMarkerBinding. No variables or LiveData are bound, so the
 * only state is a one-bit pending flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class StoreMarkerBinding2 extends StoreMarkerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four child view ids to slots 1–4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivStoreMarker, 1);
        sViewsWithIds.put(R.id.ivStoreMarkerLogo, 2);
        sViewsWithIds.put(R.id.vStoreMarkerDimmer, 3);
        sViewsWithIds.put(R.id.tvStoreMarkerStatus, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // runtime
    private long mDirtyFlags = -1L;

    public StoreMarkerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private StoreMarkerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered and onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[3]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag before setRootTag marks root as belonging to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // With no expressions to evaluate, a pass only resets the flag, so hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
