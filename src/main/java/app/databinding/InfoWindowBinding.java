/*
 * Binds a three-slot info-window layout that declares no variables and no observed fields. It only
 * resolves the title and button views for LocationMapInfoWindowBinding and keeps the dirty-flag
 * lifecycle, so data binding can report and run a pass that sets nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class InfoWindowBinding extends LocationMapInfoWindowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.infoWindowTitle, 1);
        sViewsWithIds.put(R.id.infoWindowButton, 2);
    }
    // views
    private final android.widget.FrameLayout mRootLayout;

    // runtime
    private long mDirtyFlags = -1L;

    public InfoWindowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the FrameLayout root found by its binding tag, and slots 1 and 2
        // come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private InfoWindowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only means a pass is pending; hasPendingBindings reports true
                // until executeBindings clears it.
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
        // With a local field count of 0 nothing is registered, so no change report is ever
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
