/*
 * Abstract data-binding holder for R.layout.fragment_pizza_option_dialog, keeping six of the
 * layout's views in public fields. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * whose result is cast to this type. A CalnoRixViewModel is attached through the abstract
 * setViewModel and read back through getViewModel from the protected viewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.pizza.calnorix.CalnoRixViewModel;

public abstract class CalnoRixDialogBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;

    /**
     * Nothing in this class assigns this field, so getViewModel returns whatever a subclass has
     * stored here, or null before that.
     */
    protected com.lanlenia.android.pizza.calnorix.CalnoRixViewModel viewModel;

    /**
     * Six of the views passed in are kept: mainLayout from clCalnoRix, backButton from ibBack,
     * closeButton from ibClose, titleView from tvAvailabilityReason, subtitleView from
     * tvCalnoRixSubtitle, and priceView from tvTotalPrice.
     */
    protected CalnoRixDialogBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, @NonNull ConstraintLayout clCalnoRix,
                                       @NonNull TextView descriptionView,
                                       @NonNull View dividerView, @NonNull ImageButton btAddToCart, @NonNull IngredientsBinding includeCalnoRix, @NonNull DipSauceBinding includeDipSauce, @NonNull ImageButton ibBack, @NonNull PizzaImageView ivImage, @NonNull TextView llTotalPrice, @NonNull TextView llTotalTotalPrice, @NonNull ImageButton ibClose, @NonNull TextView tvAvailabilityReason, @NonNull TextView tvPizzaName, @NonNull TextView tvPizzaNbsp, @NonNull TextView tvCalnoRixSubtitle, @NonNull NestedScrollView scrollView, @NonNull PizzaCrustBinding includeSelectCrust, @NonNull PizzaSizeBinding includeSelectSize, @NonNull TextView tvTotalPrice) {
        // The component, root and observable-field count go to ViewDataBinding. The assignments
        // below depend on the caller passing views in exactly this parameter order: several
        // parameters share a type such as TextView or ImageButton, so swapping two of them still
        // compiles but fills the wrong field.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = clCalnoRix;
        this.backButton = ibBack;
        this.closeButton = ibClose;
        this.titleView = tvAvailabilityReason;
        this.subtitleView = tvCalnoRixSubtitle;
        this.priceView = tvTotalPrice;
    }

    /**
     * When root is non-null, it supplies layout params for the inflated view, and attachToRoot
     * decides whether the view is added to it.
     */
    @NonNull
    public static CalnoRixDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload does the actual work: inflateInternal inflates fragment_pizza_option_dialog
     * under the given component. If that layout's binding is not this type or a subclass, the cast
     * throws ClassCastException.
     */
    @NonNull
    @Deprecated
    public static CalnoRixDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CalnoRixDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pizza_option_dialog, root, attachToRoot, component);
    }

    /**
     * Abstract: how the model is stored and bound is left to the subclass.
     */
    public abstract void setViewModel(@Nullable com.lanlenia.android.pizza.calnorix.CalnoRixViewModel viewModel);

    /**
     * Returns the field as it stands; no copy is made and no observation is set up here.
     */
    @Nullable
    public com.lanlenia.android.pizza.calnorix.CalnoRixViewModel getViewModel() {
        return viewModel;
    }
}
