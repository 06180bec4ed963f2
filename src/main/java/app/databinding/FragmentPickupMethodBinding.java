/*
 * Exposes the views of the pickup method screen as fields: the store address block, a radio group
 * with buttons for now and schedule, and the date and time rows with their texts. A subclass hands
 * these views to the protected constructor in its parameter order. Screens get an instance either
 * by inflate, which creates the fragment_pickup_method views, or by bind, on a view already
 * inflated from that layout. Without a component argument, both paths use the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.minorfoodgroup.one1112.one.R;

/**
 * Base of the fragment_pickup_method binding: the pickup store and the now-or-later pickup time.
 */
public abstract class FragmentPickupMethodBinding extends ViewDataBinding {

    public final ConstraintLayout clPickupDate;

    public final ConstraintLayout clPickupTime;

    public final LinearLayout llPickupTimeSchedule;

    public final ConstraintLayout pickupAddressContainer;

    public final TextView pickupAddressDetail;

    public final TextView pickupAddressName;

    public final RadioGroup pickupTimeGroup;

    public final RadioButton rbPickupTimeNow;

    public final RadioButton rbPickupTimeSchedule;

    public final TextView tvPickupDate;

    public final TextView tvPickupTime;

    /**
     * Takes eleven views in a fixed order, and many share a type: three ConstraintLayouts, four
     * TextViews and two RadioButtons. Swapping two arguments of the same type still compiles but
     * puts the wrong view behind a field.
     */
    protected FragmentPickupMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clPickupDate,
            ConstraintLayout clPickupTime,
            LinearLayout llPickupTimeSchedule,
            ConstraintLayout pickupAddressContainer,
            TextView pickupAddressDetail,
            TextView pickupAddressName,
            RadioGroup pickupTimeGroup,
            RadioButton rbPickupTimeNow,
            RadioButton rbPickupTimeSchedule,
            TextView tvPickupDate,
            TextView tvPickupTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPickupDate = clPickupDate;
        this.clPickupTime = clPickupTime;
        this.llPickupTimeSchedule = llPickupTimeSchedule;
        this.pickupAddressContainer = pickupAddressContainer;
        this.pickupAddressDetail = pickupAddressDetail;
        this.pickupAddressName = pickupAddressName;
        this.pickupTimeGroup = pickupTimeGroup;
        this.rbPickupTimeNow = rbPickupTimeNow;
        this.rbPickupTimeSchedule = rbPickupTimeSchedule;
        this.tvPickupDate = tvPickupDate;
        this.tvPickupTime = tvPickupTime;
    }

    public static FragmentPickupMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this form and the four-argument form give
        // the same result when the app sets none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPickupMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With attachToRoot false, root only provides layout params and the caller adds the view;
        // with true, the view is added to root at once.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pickup_method, root, attachToRoot, component);
    }

    public static FragmentPickupMethodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPickupMethodBinding bind(View view, Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding registered for
        // fragment_pickup_method.
        return (FragmentPickupMethodBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pickup_method);
    }
}
