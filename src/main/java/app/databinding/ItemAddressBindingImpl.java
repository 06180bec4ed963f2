/*
 * Implements ItemAddressBinding for an address layout whose seven child views have ids but no
 * binding expressions. The constructor maps the tree into eight slots, casts each slot to the type
 * the base class expects, and invalidates once. Because nothing is bound, executeBindings only
 * clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class ItemAddressBindingImpl extends ItemAddressBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;

    static {
        // Each value is the view's slot. The root takes slot 0, and vLine's 7 is the highest
        // index, which is why mapBindings is sized 8.
        final SparseIntArray _views = viewsWithIds = new SparseIntArray();
        _views.put(R.id.ivAddressStatus, 1);
        _views.put(R.id.ivIconAddress, 2);
        _views.put(R.id.tvNameAddress, 3);
        _views.put(R.id.tvAddressDetail, 4);
        _views.put(R.id.tvPhoneNumber, 5);
        _views.put(R.id.ivEditAddress, 6);
        _views.put(R.id.vLine, 7);
    }

    public ItemAddressBindingImpl(final DataBindingComponent bindingComponent, final View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, includes, viewsWithIds));
    }

    private ItemAddressBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The arguments follow the base constructor's parameter order rather than slot order.
        // ivEditAddress comes from slot 6 and ivIconAddress from slot 2, matching the ids mapped
        // above.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (View) bindings[7]);
        // Only the root can carry a binding tag here. The id-only children are found by id, so
        // their tags are left untouched.
        this.root.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a bind just marks the state clean.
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
            // Non-zero means pending. hasPendingBindings stays true until the rebind this call
            // requests has run.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
