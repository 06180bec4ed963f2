/*
 * Builds the order card binding from the thirty-minute guarantee layout. Three card views and the
 * status text are found by id and passed to the OrderItemBinding base. invalidateAll sets the 0x1
 * bit, while setOrder stores the order and sets bit 0x2. Any set bit makes hasPendingBindings
 * true, and executeBindings clears all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.lanlenia.android.common.entity.OrderV3;
import com.minorfoodgroup.one1112.one.R;

/**
 * Binding of the layout_thirty_mins_guarantee layout. It has no binding expressions: the views are found by
 * id, and a pass only clears the dirty flags.
 */
public class LayoutThirtyMinsGuaranteeBinding extends OrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.cardView2, 2);
        sViewsWithIds.put(R.id.orderStatusTextView, 3);
        sViewsWithIds.put(R.id.orderCard, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutThirtyMinsGuaranteeBinding(DataBindingComponent bindingComponent, View root) {
        // Uses five slots: the root's slot 0 plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutThirtyMinsGuaranteeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (MaterialCardView) bindings[2]
                , (TextView) bindings[3]
                , (MaterialCardView) bindings[4]);
        setRootTag(root);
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setOrder(OrderV3 order) {
        // The order is stored before the flag is raised, so a pass scheduled by requestRebind sees
        // the new value.
        this.order = order;
        synchronized (this) {
            // The OR keeps a pending 0x1 from invalidateAll. For example, after invalidateAll and
            // then setOrder the flags are 0x3, and both bits stay set until the next pass.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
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
