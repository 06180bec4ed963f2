/*
 * Binds the extended service dialog without a separate base class. It declares its two button
 * fields itself and fills them from the views that mapBindings finds by id. After that it keeps
 * only a dirty flag: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

/**
 * Binding of the dialog_fragment_extendted_service layout: the back and continue buttons of the
 * extended service dialog. It has no binding expressions, so a pass only clears the dirty flags.
 */
public class ExtenderServiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 and 2 of the bindings array. Slot 0 belongs to the root, which is why
     * mapBindings is given a count of 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.continueButton, 2);
    }

    public final TextView backButton;

    public final TextView continueButton;

    private long mDirtyFlags = -1L;

    public ExtenderServiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ExtenderServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields: nothing observable is bound, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.backButton = (TextView) bindings[1];
        this.continueButton = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the binding's lock, so concurrent calls see a
        // consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
