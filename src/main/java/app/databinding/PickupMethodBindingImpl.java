/*
 * Builds the binding of the pickup method screen: it finds every view with an id in one pass and
 * hands the views to the superclass constructor. The static table sViewsWithIds says which slot of
 * the found-views array each id fills. The private constructor then casts the array slot by slot,
 * so the table and the casts must agree. A rebind only resets mDirtyFlags, since no value is bound
 * from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.minorfoodgroup.one1112.one.R;

/**
 * Binding of the fragment_pickup_method layout. It has no binding expressions: the views are found by
 * id, and a pass only clears the dirty flags.
 */
public class PickupMethodBindingImpl extends FragmentPickupMethodBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is not in the table. The ids map to slots 1 to 11, which is why mapBindings is asked
     * for 12 slots below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clPickupDate, 1);
        sViewsWithIds.put(R.id.clPickupTime, 2);
        sViewsWithIds.put(R.id.llPickupTimeSchedule, 3);
        sViewsWithIds.put(R.id.pickupAddressContainer, 4);
        sViewsWithIds.put(R.id.pickupAddressDetail, 5);
        sViewsWithIds.put(R.id.pickupAddressName, 6);
        sViewsWithIds.put(R.id.pickupTimeGroup, 7);
        sViewsWithIds.put(R.id.rbPickupTimeNow, 8);
        sViewsWithIds.put(R.id.rbPickupTimeSchedule, 9);
        sViewsWithIds.put(R.id.tvPickupDate, 10);
        sViewsWithIds.put(R.id.tvPickupTime, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass;
     * invalidateAll then narrows the flags to one bit.
     */
    private long mDirtyFlags = -1L;

    public PickupMethodBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PickupMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast reads the slot its id was given
        // in the table, for example slot 7 for pickupTimeGroup, taken as a RadioGroup.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (RadioGroup) bindings[7]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
        // Tagging the root lets DataBindingUtil find this binding again from the view.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
