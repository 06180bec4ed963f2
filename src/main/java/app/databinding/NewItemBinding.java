/*
 * Data binding for a new-item row with an image, a title and a price view under a ConstraintLayout
 * root, carrying no variables. The static id table assigns binding slots. The public constructor
 * maps the root into a four-slot array, and the private one passes the slots to the superclass and
 * schedules a rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NewItemBinding extends ItemNewItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot indices follow this table and slot 0 is the root, so the root and these three views
        // fill the four slots requested by mapBindings.
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.ivNewItem, 1);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.tvNewItemTitle, 2);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.tvNewItemPrice, 3);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public NewItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes image, price and title in that order, so slots 1, 3 and 2 are
        // passed rather than 1, 2 and 3.
        super(bindingComponent, root, 0
                , (com.lanlenia.RoundedImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll immediately replaces this all-ones value with 1; nothing reads the
        // individual bits.
        this.mDirtyFlags = 0xffffffffffffffffL;
        invalidateAll();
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
