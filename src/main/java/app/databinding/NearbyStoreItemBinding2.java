/*
 * Resolves the nearby-store item layout into eight view slots for NearbyStoreItemBinding without
 * binding any data: an image view, five text views and a plain view. No variables or observed
 * fields exist, so a rebind pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class NearbyStoreItemBinding2 extends NearbyStoreItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1–7 come from these ids; slot 0 is the ConstraintLayout root, found by its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivNearbyStore, 1);
        sViewsWithIds.put(R.id.vNearbyStoreDimmer, 2);
        sViewsWithIds.put(R.id.tvNearbyStoreName, 3);
        sViewsWithIds.put(R.id.tvNearbyStoreStatus, 4);
        sViewsWithIds.put(R.id.tvNearbyStoreOpenTime, 5);
        sViewsWithIds.put(R.id.tvNearbyStoreAddress, 6);
        sViewsWithIds.put(R.id.tvNearbyStoreDistance, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // runtime
    private long mDirtyFlags = -1L;

    public NearbyStoreItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private NearbyStoreItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the layout; an id that maps to a view of another type fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (View) bindings[2]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Field initializers such as mDirtyFlags = -1 run after the superclass constructor, so
        // this call overwrites that value and the first pass sees exactly 0x1.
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
        // Only clears the flag; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
