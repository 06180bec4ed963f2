/*
 * Concrete binding for an order tracking item layout whose views carry no binding expressions. The
 * constructor maps the root and nine child views into a ten-slot array, passes the children to the
 * superclass and queues one rebind. executeBindings only clears the dirty flag, because nothing is
 * observed and no view values are set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderTrackingBindingImpl extends CyvoRioItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 come from these IDs; slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.llOrderTracking, 1);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.tvOrderTrackingOrderDateTime, 2);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.tvOrderTrackingOrderStatusTitle, 3);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.tvOrderTrackingOrderStatus, 4);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.tvOrderTrackingOrderNumberTitle, 5);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.tvOrderTrackingOrderNumber, 6);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.tvOrderTrackingDeliverToTitle, 7);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.tvOrderTrackingDeliverTo, 8);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.vOrderTrackingDivider, 9);
    }

    /**
     * A single bit, 0x1, means a rebind is pending. The field holds -1 until invalidateAll runs in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public OrderTrackingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrderTrackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false. Each
        // cast must match the slot number listed for that view in sViewsWithIds.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Setting 0x1 leaves one pending pass; that pass does nothing but clear the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

}
