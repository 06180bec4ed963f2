/*
 * Binds an order to the delivery order-status screen and keeps an included
 * thirty-minutes-guarantee layout in step with it. The constructor maps the inflated tree into a
 * 40-slot array, hands most slots to the superclass, then calls invalidateAll. setOrder records
 * the order, marks it dirty and schedules a rebind. executeBindings later copies the order's id,
 * title and payment method into three text views and passes the order down to the included
 * binding. Outside the constructor, mDirtyFlags is only read or written inside synchronized (this)
 * blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.AppBar;
import com.lanlenia.android.common.ui.OrderTrackingProgress;

public class FragmentOrderStatusDeliveryBinding extends OrderStatusDeliveryBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout linearLayout;
    // Bit 0: included layout changed, bit 1: order changed, bit 2: full invalidation.
    private long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(40);
        // Slot 1 is the LinearLayout that holds the include. The include's binding lands in slot
        // 7, which the constructor then casts to OrderItemBinding.
        sIncludes.setIncludes(1, new String[]{"layout_thirty_mins_guarantee"}, new int[]{7}, new int[]{R.layout.layout_thirty_mins_guarantee});
        sViewsWithIds = new SparseIntArray();
        // Views with ids get fixed slots 6 and 8 through 39. Slots 0 to 5 are filled by
        // mapBindings from binding tags in the layout, which is why the constructor later sets
        // those six views' tags to null.
        sViewsWithIds.put(R.id.rabbitPointNotificationLayout, 6);
        sViewsWithIds.put(R.id.clOrderStatusDeliveryContent, 8);
        sViewsWithIds.put(R.id.abOrderStatusDelivery, 9);
        sViewsWithIds.put(R.id.swipeLayout, 10);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryTrackDriver, 11);
        sViewsWithIds.put(R.id.otpOrderStatusDelivery, 12);
        sViewsWithIds.put(R.id.clOrderStatusDeliveryOrderDetails, 13);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryOrderNumberLabel, 14);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryOrderPlacedAtLabel, 15);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryOrderPlacedAt, 16);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryOrderStatusLabel, 17);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryPaymentMethodLabel, 18);
        sViewsWithIds.put(R.id.clOrderStatusDeliveryInformation, 19);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryInformationLabel, 20);
        sViewsWithIds.put(R.id.tvOrderStatusPickupGetDirections, 21);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryDeliverToLabel, 22);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryDeliverTo, 23);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryDeliveryAddressLabel, 24);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryDeliveryAddress, 25);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryDeliveryTimeLabel, 26);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryDeliveryTime, 27);
        sViewsWithIds.put(R.id.ivBrandBanner, 28);
        sViewsWithIds.put(R.id.rvOrderStatusDeliveryDrivers, 29);
        sViewsWithIds.put(R.id.clOrderStatusDeliveryPrice, 30);
        sViewsWithIds.put(R.id.vOrderStatusDeliveryDivider, 31);
        sViewsWithIds.put(R.id.tvOrderStatusDeliverySubTotal, 32);
        sViewsWithIds.put(R.id.tvOrderStatusDeliverySubTotalValue, 33);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryDeliveryFee, 34);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryDeliveryFeeValue, 35);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryTotalDiscount, 36);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryTotalDiscountValue, 37);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryTotalPrice, 38);
        sViewsWithIds.put(R.id.tvOrderStatusDeliveryTotalPriceValue, 39);
    }

    public FragmentOrderStatusDeliveryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the 40-slot array used by the private
        // constructor; a view that is not in the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private FragmentOrderStatusDeliveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, id 0, which onFieldChange maps to the
        // included binding. Slot 6 is wrapped with RabbitPointBinding2.bind only when it is
        // present; otherwise null is passed.
        super(bindingComponent, root, 1
                , (AppBar) bindings[9]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[30]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[28]
                , (OrderTrackingProgress) bindings[12]
                , (bindings[6] != null) ? app.databinding.RabbitPointBinding2.bind((View) bindings[6]) : null
                , (RecyclerView) bindings[29]
                , (SwipeRefreshLayout) bindings[10]
                , (OrderItemBinding) bindings[7]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (TextView) bindings[20]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[18]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[11]
                , (TextView) bindings[21]
                , (View) bindings[31]
        );
        // Starts with every bit set. invalidateAll at the end then overwrites this with bit 2, so
        // the first executeBindings runs a full pass.
        this.mDirtyFlags = -1L;
        this.flOrderStatusDelivery.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.thirtyMinsGuarantee);
        this.tvOrderStatusDeliveryOrderNumber.setTag(null);
        this.tvOrderStatusDeliveryOrderStatus.setTag(null);
        this.tvOrderStatusDeliveryPaymentMethod.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock and the included binding's flags outside it, so
        // pending work in either one counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.thirtyMinsGuarantee.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 instead of OR-ing it in, which drops any other pending bits; bit 2
            // alone still passes the 6L test in executeBindings.
            mDirtyFlags = 4L;
        }
        this.thirtyMinsGuarantee.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, given the count of 1 passed to the superclass; any other id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeThirtyMinsGuarantee((OrderItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThirtyMinsGuarantee(OrderItemBinding ThirtyMinsGuarantee, int bindingId) {
        // Only field id 0 sets bit 0, and returning true tells the caller a rebind is needed. Bit
        // 0 alone fails the 6L test, so this path re-runs only the included binding, through
        // executeBindingsOn.
        if (bindingId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.thirtyMinsGuarantee.setLifecycleOwner(owner);
    }

    @Override
    public void setOrder(com.lanlenia.android.common.entity.OrderV3 Order) {
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies property listeners with id 9, then asks the base class to schedule
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Order_title = null;
        java.lang.String Order_paymentMethod = null;
        java.lang.String Order_id = null;
        com.lanlenia.android.common.entity.OrderV3 Order = this.mOrder;

        // 6L matches bit 1 (order set) or bit 2 (full invalidation). After setOrder the flags are
        // 2, and 2 & 6 = 2, so the texts update. A flag value of 1 from the included layout gives
        // 1 & 6 = 0 and skips them.
        if ((dirtyFlags & 6L) != 0) {

            // With a null order the three strings stay null, and the text views are given null.
            if (Order != null) {
                // read Order.title
                Order_title = Order.getTitle();
                // read Order.id
                Order_id = Order.getId();
                // read Order.paymentMethod
                Order_paymentMethod = Order.getPaymentMethod();
            }
        }
        if ((dirtyFlags & 6L) != 0) {

            this.thirtyMinsGuarantee.setOrder(Order);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusDeliveryOrderNumber, Order_id);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusDeliveryOrderStatus, Order_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusDeliveryPaymentMethod, Order_paymentMethod);
        }
        // Runs the included binding's own pending work on every pass, whatever the flags were.
        ViewDataBinding.executeBindingsOn(this.thirtyMinsGuarantee);
    }
}
