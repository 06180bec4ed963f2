/*
 * Concrete DeliveryMethodBinding for a layout with no bound expressions. The public constructor
 * has mapBindings gather the root LinearLayout and eighteen id'd views into a 19-slot array, and
 * the private constructor passes them to the superclass in its parameter order. invalidateAll sets
 * mDirtyFlags and requests a rebind, executeBindings just clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.minorfoodgroup.one1112.one.R;

public class DeliveryMethodBinding2 extends DeliveryMethodBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout container;

    public DeliveryMethodBinding2(final DataBindingComponent storeBindings, final View rootView) {
        // 19 slots: slot 0 for the root plus slots 1 to 18 from sViewsWithIds.
        this(storeBindings, rootView, ViewDataBinding.mapBindings(storeBindings, rootView, 19, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the 64-bit flag under the lock shared with invalidateAll and executeBindings, so a
     * half-written value is never observed.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        // Runs outside the lock; requestRebind asks the library to schedule executePendingBindings
        // instead of binding here.
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int flag) {
        return false;
    }

    private DeliveryMethodBinding2(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Argument order follows the superclass's parameters, not the slot numbers. For example,
        // slot 2 (clDeliveryAddressContainer) is the first view passed, while slot 1
        // (tvDeliveryMethodDescription) comes near the end.
        super(bindings, root, 0, (ConstraintLayout)bindingComponents[2], (ConstraintLayout)bindingComponents[15], (ConstraintLayout)bindingComponents[17], (ImageView)bindingComponents[3], (ImageView)bindingComponents[9], (LinearLayout)bindingComponents[4], (ConstraintLayout)bindingComponents[14], (LinearLayout)bindingComponents[8], (RadioButton)bindingComponents[12], (RadioButton)bindingComponents[13], (RadioGroup)bindingComponents[11], (TextView)bindingComponents[7], (TextView)bindingComponents[6], (TextView)bindingComponents[5], (TextView)bindingComponents[16], (TextView)bindingComponents[1], (TextView)bindingComponents[18], (View)bindingComponents[10]);
        this.container = (LinearLayout)bindingComponents[0];
        // Clears the tag mapBindings read from the root before setRootTag links this binding to
        // it.
        this.container.setTag((Object)null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 with a rebind requested, so a later executePendingBindings
        // clears it.
        invalidateAll();
    }

    static {
        // Id-to-slot table for mapBindings. Each slot number must match the cast in the private
        // constructor; for example, slot 11 is cast to RadioGroup for rgDeliveryTime, and slots 12
        // and 13 to RadioButton.
        sViewsWithIds.put(R.id.tvDeliveryMethodDescription, 1);
        sViewsWithIds.put(R.id.clDeliveryAddressContainer, 2);
        sViewsWithIds.put(R.id.ivDeliveryAddress, 3);
        sViewsWithIds.put(R.id.llDeliveryAddressContainer, 4);
        sViewsWithIds.put(R.id.tvDeliveryAddressName, 5);
        sViewsWithIds.put(R.id.tvDeliveryAddressDetail, 6);
        sViewsWithIds.put(R.id.tvDeliveryAddressContact, 7);
        sViewsWithIds.put(R.id.llMissingAddress, 8);
        sViewsWithIds.put(R.id.ivDeliveryAddressChange, 9);
        sViewsWithIds.put(R.id.vDeliveryAddressDivider, 10);
        sViewsWithIds.put(R.id.rgDeliveryTime, 11);
        sViewsWithIds.put(R.id.rbDeliveryTimeNow, 12);
        sViewsWithIds.put(R.id.rbDeliveryTimeSchedule, 13);
        sViewsWithIds.put(R.id.llDeliveryTimeSchedule, 14);
        sViewsWithIds.put(R.id.clDeliveryDate, 15);
        sViewsWithIds.put(R.id.tvDeliveryDate, 16);
        sViewsWithIds.put(R.id.clDeliveryTime, 17);
        sViewsWithIds.put(R.id.tvDeliveryTime, 18);
    }
}
