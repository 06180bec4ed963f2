/*
 * Implements LayoutStoreAddressBinding for a store address layout. The layout has a name text, a
 * detail text and two buttons, all found by id with no binding expressions. The constructor maps
 * five slots, passes the children to the base class, clears the root's tag and invalidates.
 * executeBindings only resets the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class StoreAddressBindingImpl extends LayoutStoreAddressBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Each value is the slot index the constructor casts. The name is at 1, the detail at 2,
        // the select button at 3 and the future-order button at 4.
        final SparseIntArray _views = viewsWithIds = new SparseIntArray();
        _views.put(R.id.tvStoreAddressName, 1);
        _views.put(R.id.tvStoreAddressDetail, 2);
        _views.put(R.id.btStoreAddressSelect, 3);
        _views.put(R.id.btStoreAddressPlaceFutureOrder, 4);
    }

    public StoreAddressBindingImpl(final DataBindingComponent bindingComponent, final View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, includes, viewsWithIds));
    }

    private StoreAddressBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the base constructor's order, which lists the buttons first (slot 4,
        // then slot 3) and the texts in reverse slot order.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag marked it for mapBindings. Clearing it leaves the tag free for other use.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flags completes the bind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings true until the requested rebind runs
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
