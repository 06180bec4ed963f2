/*
 * Declares the view fields of the delivery order status screen and the static ways to get a
 * binding for it. inflate builds the view tree from fragment_order_status_delivery, and bind wraps
 * a view already inflated from that layout. Both go through ViewDataBinding, which creates the
 * concrete subclass for the layout and passes the views it found to the protected constructor. The
 * order to show reaches the binding through setOrder, which a subclass implements; this class only
 * declares mOrder to hold it. The forms without a component fall back to the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lanlenia.android.common.ui.AppBar;
import com.lanlenia.android.common.ui.OrderTrackingProgress;
import com.minorfoodgroup.one1112.one.R;

/**
 * Base of the fragment_order_status_delivery binding: the order status screen of a delivery order.
 */
public abstract class OrderStatusDeliveryBinding extends ViewDataBinding {

    /**
     * Each public field is set once by the constructor and points at a view of the inflated
     * layout, so callers can set text, visibility or listeners on it directly without calling
     * findViewById.
     */
    public final AppBar abOrderStatusDelivery;

    public final ConstraintLayout clOrderStatusDeliveryContent;

    public final ConstraintLayout clOrderStatusDeliveryInformation;

    public final ConstraintLayout clOrderStatusDeliveryOrderDetails;

    public final ConstraintLayout clOrderStatusDeliveryPrice;

    public final FrameLayout flOrderStatusDelivery;

    public final ImageView ivBrandBanner;

    /**
     * A custom progress view; this class only stores it and sets no state on it.
     */
    public final OrderTrackingProgress otpOrderStatusDelivery;

    /**
     * Unlike the other fields, this one and thirtyMinsGuarantee hold binding objects rather than
     * views, so the views inside those nested layouts are reached through them.
     */
    public final ItemPositionBinding rabbitPointNotificationLayout;

    /**
     * This class sets no adapter or layout manager on the list; whoever holds the binding has to
     * set them before anything shows.
     */
    public final RecyclerView rvOrderStatusDeliveryDrivers;

    public final SwipeRefreshLayout swipeLayout;

    public final OrderItemBinding thirtyMinsGuarantee;

    /**
     * Most text views come in pairs, one named with Label and one without. The binding treats them
     * all alike and fills none of them itself.
     */
    public final TextView tvOrderStatusDeliveryDeliverTo;

    public final TextView tvOrderStatusDeliveryDeliverToLabel;

    public final TextView tvOrderStatusDeliveryDeliveryAddress;

    public final TextView tvOrderStatusDeliveryDeliveryAddressLabel;

    public final TextView tvOrderStatusDeliveryDeliveryFee;

    public final TextView tvOrderStatusDeliveryDeliveryFeeValue;

    public final TextView tvOrderStatusDeliveryDeliveryTime;

    public final TextView tvOrderStatusDeliveryDeliveryTimeLabel;

    public final TextView tvOrderStatusDeliveryInformationLabel;

    public final TextView tvOrderStatusDeliveryOrderNumber;

    public final TextView tvOrderStatusDeliveryOrderNumberLabel;

    public final TextView tvOrderStatusDeliveryOrderPlacedAt;

    public final TextView tvOrderStatusDeliveryOrderPlacedAtLabel;

    public final TextView tvOrderStatusDeliveryOrderStatus;

    public final TextView tvOrderStatusDeliveryOrderStatusLabel;

    public final TextView tvOrderStatusDeliveryPaymentMethod;

    public final TextView tvOrderStatusDeliveryPaymentMethodLabel;

    public final TextView tvOrderStatusDeliverySubTotal;

    public final TextView tvOrderStatusDeliverySubTotalValue;

    public final TextView tvOrderStatusDeliveryTotalDiscount;

    public final TextView tvOrderStatusDeliveryTotalDiscountValue;

    public final TextView tvOrderStatusDeliveryTotalPrice;

    public final TextView tvOrderStatusDeliveryTotalPriceValue;

    public final TextView tvOrderStatusDeliveryTrackDriver;

    public final TextView tvOrderStatusPickupGetDirections;

    /**
     * A plain View with no subtype, which is all the binding needs from a divider.
     */
    public final View vOrderStatusDeliveryDivider;

    /**
     * Nothing in this class writes this field. It is protected so that the subclass implementing
     * setOrder can keep the order here.
     */
    protected com.lanlenia.android.common.entity.OrderV3 mOrder;

    /**
     * _localFieldCount tells ViewDataBinding how many observable objects the subclass watches. The
     * views come as positional arguments, so a caller must pass them in exactly this order.
     */
    protected OrderStatusDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBar abOrderStatusDelivery,
            ConstraintLayout clOrderStatusDeliveryContent,
            ConstraintLayout clOrderStatusDeliveryInformation,
            ConstraintLayout clOrderStatusDeliveryOrderDetails,
            ConstraintLayout clOrderStatusDeliveryPrice,
            FrameLayout flOrderStatusDelivery,
            ImageView ivBrandBanner,
            OrderTrackingProgress otpOrderStatusDelivery,
            ItemPositionBinding rabbitPointNotificationLayout,
            RecyclerView rvOrderStatusDeliveryDrivers,
            SwipeRefreshLayout swipeLayout,
            OrderItemBinding thirtyMinsGuarantee,
            TextView tvOrderStatusDeliveryDeliverTo,
            TextView tvOrderStatusDeliveryDeliverToLabel,
            TextView tvOrderStatusDeliveryDeliveryAddress,
            TextView tvOrderStatusDeliveryDeliveryAddressLabel,
            TextView tvOrderStatusDeliveryDeliveryFee,
            TextView tvOrderStatusDeliveryDeliveryFeeValue,
            TextView tvOrderStatusDeliveryDeliveryTime,
            TextView tvOrderStatusDeliveryDeliveryTimeLabel,
            TextView tvOrderStatusDeliveryInformationLabel,
            TextView tvOrderStatusDeliveryOrderNumber,
            TextView tvOrderStatusDeliveryOrderNumberLabel,
            TextView tvOrderStatusDeliveryOrderPlacedAt,
            TextView tvOrderStatusDeliveryOrderPlacedAtLabel,
            TextView tvOrderStatusDeliveryOrderStatus,
            TextView tvOrderStatusDeliveryOrderStatusLabel,
            TextView tvOrderStatusDeliveryPaymentMethod,
            TextView tvOrderStatusDeliveryPaymentMethodLabel,
            TextView tvOrderStatusDeliverySubTotal,
            TextView tvOrderStatusDeliverySubTotalValue,
            TextView tvOrderStatusDeliveryTotalDiscount,
            TextView tvOrderStatusDeliveryTotalDiscountValue,
            TextView tvOrderStatusDeliveryTotalPrice,
            TextView tvOrderStatusDeliveryTotalPriceValue,
            TextView tvOrderStatusDeliveryTrackDriver,
            TextView tvOrderStatusPickupGetDirections,
            View vOrderStatusDeliveryDivider) {
        // The superclass keeps the root view that getRoot returns and the component given here.
        super(_bindingComponent, _root, _localFieldCount);
        this.abOrderStatusDelivery = abOrderStatusDelivery;
        this.clOrderStatusDeliveryContent = clOrderStatusDeliveryContent;
        this.clOrderStatusDeliveryInformation = clOrderStatusDeliveryInformation;
        this.clOrderStatusDeliveryOrderDetails = clOrderStatusDeliveryOrderDetails;
        this.clOrderStatusDeliveryPrice = clOrderStatusDeliveryPrice;
        this.flOrderStatusDelivery = flOrderStatusDelivery;
        this.ivBrandBanner = ivBrandBanner;
        this.otpOrderStatusDelivery = otpOrderStatusDelivery;
        this.rabbitPointNotificationLayout = rabbitPointNotificationLayout;
        this.rvOrderStatusDeliveryDrivers = rvOrderStatusDeliveryDrivers;
        this.swipeLayout = swipeLayout;
        this.thirtyMinsGuarantee = thirtyMinsGuarantee;
        this.tvOrderStatusDeliveryDeliverTo = tvOrderStatusDeliveryDeliverTo;
        this.tvOrderStatusDeliveryDeliverToLabel = tvOrderStatusDeliveryDeliverToLabel;
        this.tvOrderStatusDeliveryDeliveryAddress = tvOrderStatusDeliveryDeliveryAddress;
        this.tvOrderStatusDeliveryDeliveryAddressLabel = tvOrderStatusDeliveryDeliveryAddressLabel;
        this.tvOrderStatusDeliveryDeliveryFee = tvOrderStatusDeliveryDeliveryFee;
        this.tvOrderStatusDeliveryDeliveryFeeValue = tvOrderStatusDeliveryDeliveryFeeValue;
        this.tvOrderStatusDeliveryDeliveryTime = tvOrderStatusDeliveryDeliveryTime;
        this.tvOrderStatusDeliveryDeliveryTimeLabel = tvOrderStatusDeliveryDeliveryTimeLabel;
        this.tvOrderStatusDeliveryInformationLabel = tvOrderStatusDeliveryInformationLabel;
        this.tvOrderStatusDeliveryOrderNumber = tvOrderStatusDeliveryOrderNumber;
        this.tvOrderStatusDeliveryOrderNumberLabel = tvOrderStatusDeliveryOrderNumberLabel;
        this.tvOrderStatusDeliveryOrderPlacedAt = tvOrderStatusDeliveryOrderPlacedAt;
        this.tvOrderStatusDeliveryOrderPlacedAtLabel = tvOrderStatusDeliveryOrderPlacedAtLabel;
        this.tvOrderStatusDeliveryOrderStatus = tvOrderStatusDeliveryOrderStatus;
        this.tvOrderStatusDeliveryOrderStatusLabel = tvOrderStatusDeliveryOrderStatusLabel;
        this.tvOrderStatusDeliveryPaymentMethod = tvOrderStatusDeliveryPaymentMethod;
        this.tvOrderStatusDeliveryPaymentMethodLabel = tvOrderStatusDeliveryPaymentMethodLabel;
        this.tvOrderStatusDeliverySubTotal = tvOrderStatusDeliverySubTotal;
        this.tvOrderStatusDeliverySubTotalValue = tvOrderStatusDeliverySubTotalValue;
        this.tvOrderStatusDeliveryTotalDiscount = tvOrderStatusDeliveryTotalDiscount;
        this.tvOrderStatusDeliveryTotalDiscountValue = tvOrderStatusDeliveryTotalDiscountValue;
        this.tvOrderStatusDeliveryTotalPrice = tvOrderStatusDeliveryTotalPrice;
        this.tvOrderStatusDeliveryTotalPriceValue = tvOrderStatusDeliveryTotalPriceValue;
        this.tvOrderStatusDeliveryTrackDriver = tvOrderStatusDeliveryTrackDriver;
        this.tvOrderStatusPickupGetDirections = tvOrderStatusPickupGetDirections;
        this.vOrderStatusDeliveryDivider = vOrderStatusDeliveryDivider;
    }

    /**
     * Left to the subclass for this layout. Callers hand over the order through this method and
     * not by writing mOrder.
     */
    public abstract void setOrder(com.lanlenia.android.common.entity.OrderV3 Order);

    /**
     * The default component is null unless the app has set one through
     * DataBindingUtil.setDefaultComponent.
     */
    public static OrderStatusDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderStatusDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // attachToRoot works as it does in LayoutInflater: when it is true, the new tree is added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_status_delivery, root, attachToRoot, component);
    }

    public static OrderStatusDeliveryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderStatusDeliveryBinding bind(View view, Object component) {
        // ViewDataBinding.bind picks the binding class from the layout id given here. The cast
        // therefore assumes the view was inflated from fragment_order_status_delivery.
        return (OrderStatusDeliveryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_order_status_delivery);
    }
}
