/*
 * Finds the bottom sheet container, the nearby stores list and the app bar by id and passes them
 * to the superclass. A rebind only clears mDirtyFlags, as nothing is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanlenia.android.common.ui.AppBar;
import com.minorfoodgroup.one1112.one.R;

/**
 * Binding of the fragment_select_store layout. It has no binding expressions: the views are found by
 * id, and a pass only clears the dirty flags.
 */
public class SelectStoreBindingImpl extends FragmentSelectStoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSelectStoreBottomSheet, 1);
        sViewsWithIds.put(R.id.nearbyStoresList, 2);
        sViewsWithIds.put(R.id.selectStoreAppBar, 3);
    }

    private long mDirtyFlags = -1L;

    public SelectStoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the three ids fill slots 1 to 3, as set in sViewsWithIds, and the casts in
        // the private constructor read those same slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SelectStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (AppBar) bindings[3]);
        setRootTag(root);
        // Marks the binding dirty at once, so a rebind is requested and executeBindings runs,
        // which only resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
