/*
 * Declares the typed view references for the delivery-method screen layout and inflates that
 * layout through the data-binding runtime. Callers use either inflate overload; the shorter one
 * supplies the library's default binding component to the longer one. The runtime builds the
 * concrete binding for fragment_delivery_method, which passes the mapped views into the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

/**
 * Abstract because the concrete binding is created by the data-binding runtime from the layout;
 * code obtains instances through inflate.
 */
public abstract class DeliveryMethodBinding extends ViewDataBinding {
    public final ConstraintLayout containerDelivery;
    public final ConstraintLayout containerPickup;
    public final ConstraintLayout containerScheduled;
    public final ConstraintLayout containerAsap;
    public final LinearLayout optionsContainer;
    public final RadioButton deliveryRadioButton;
    public final RadioButton pickupRadioButton;
    public final RadioGroup methodRadioGroup;
    public final TextView deliveryTitleTextView;
    public final TextView deliveryDescriptionTextView;
    public final TextView pickupTitleTextView;
    public final TextView pickupDescriptionTextView;
    public final TextView scheduledTextView;

    /**
     * The int i is forwarded to ViewDataBinding as the number of observable local fields that the
     * concrete subclass registers.
     */
    protected DeliveryMethodBinding(
            Object bindingComponent,
            View view,
            int i,
            ConstraintLayout containerDelivery,
            ConstraintLayout containerPickup,
            ConstraintLayout containerScheduled,
            ImageView deliveryIconImageView,
            ImageView pickupIconImageView,
            LinearLayout titleLayout,
            ConstraintLayout containerAsap,
            LinearLayout optionsContainer,
            RadioButton deliveryRadioButton,
            RadioButton pickupRadioButton,
            RadioGroup methodRadioGroup,
            TextView deliveryTitleTextView,
            TextView deliveryDescriptionTextView,
            TextView pickupTitleTextView,
            TextView pickupDescriptionTextView,
            TextView timeTextView,
            TextView scheduledTextView,
            View dividerView) {
        super(bindingComponent, view, i);
        this.containerDelivery = containerDelivery;
        this.containerPickup = containerPickup;
        this.containerScheduled = containerScheduled;
        this.containerAsap = containerAsap;
        this.optionsContainer = optionsContainer;
        this.deliveryRadioButton = deliveryRadioButton;
        this.pickupRadioButton = pickupRadioButton;
        this.methodRadioGroup = methodRadioGroup;
        this.deliveryTitleTextView = deliveryTitleTextView;
        this.deliveryDescriptionTextView = deliveryDescriptionTextView;
        this.pickupTitleTextView = pickupTitleTextView;
        this.pickupDescriptionTextView = pickupDescriptionTextView;
        this.scheduledTextView = scheduledTextView;
    }

    /**
     * Convenience overload that binds with whatever default component DataBindingUtil currently
     * holds, so globally set binding adapters apply here too; when z is true the inflated root is
     * attached to viewGroup.
     */
    public static DeliveryMethodBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeliveryMethodBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object dataBindingComponent) {
        // The cast holds because the runtime creates the binding class generated for
        // fragment_delivery_method.
        return (DeliveryMethodBinding) ViewDataBinding.inflateInternal(
                layoutInflater,
                R.layout.fragment_delivery_method,
                viewGroup,
                z,
                dataBindingComponent);
    }
}
