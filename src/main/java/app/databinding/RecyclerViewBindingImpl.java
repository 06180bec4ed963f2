/*
 * Concrete binding for a list layout that holds a RecyclerView, a progress bar and a retry text,
 * with no binding expressions. The constructor maps the root and three children into a four-slot
 * array, passes the children to the superclass and queues one rebind. executeBindings only clears
 * the dirty flag, since no LiveData or observable is registered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBindingImpl extends PromotionProductsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from these IDs; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.recyclerView, 1);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.listProgressbar, 2);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.retryButton, 3);
    }

    /**
     * A single bit, 0x1, means a rebind is pending. The field holds -1 until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout recyclerContainer;

    public RecyclerViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the progress bar (slot 2) before the RecyclerView (slot 1) and the
        // retry text (slot 3), so the slot numbers here do not follow the argument order.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]
        );
        // The root is stored here rather than in the superclass, and its tag is cleared after
        // mapping.
        this.recyclerContainer = (LinearLayout) bindings[0];
        this.recyclerContainer.setTag(null);
        setRootTag(root);
// rebind dirty flags
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate, so clearing the flag completes the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
