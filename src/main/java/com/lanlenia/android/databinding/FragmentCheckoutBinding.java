/*
 * Gives typed access to the views of the checkout screen's layout. inflate builds the view tree
 * without attaching it, optionally adds it to the parent, and hands the root to bind. bind looks
 * up each required child by id and wraps the included sections in their own bindings by calling
 * their bind on the found view; only then does it construct the object. If any id is absent, the
 * whole bind fails with a NullPointerException naming that id's resource name, so a layout change
 * that drops or renames a view surfaces at bind time, not on first use.
 */
package com.lanlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.AppBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.TaxInvoiceBinding;

/**
 * View binding for the fragment_checkout layout, whose root is a LinearLayout. The included
 * sections (tax invoice, e-tax invoice, payment, rabbit reward, total price) get their own
 * bindings.
 */
public final class FragmentCheckoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is private, so callers reach the root only through the ViewBinding
     * contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBar appBar;

    /**
     * Sub-binding over the included payment section; its views are reached through this object,
     * for example cartCheckOutCardInfo.paymentLabel.
     */
    @NonNull
    public final LayoutCheckoutPaymentBinding cartCheckOutCardInfo;

    @NonNull
    public final LayoutCheckoutETaxBinding cartCheckoutETaxLayout;

    @NonNull
    public final TaxInvoiceBinding cartCheckoutTaxLayout;

    @NonNull
    public final ViewPager2 deliveryMethodPager;

    /**
     * Kept as a plain View, so callers get no typed sub-binding for this section.
     */
    @NonNull
    public final View extendedServiceLayout;

    @NonNull
    public final LayoutCheckoutRabbitRewardBinding layoutCheckOutRabbitReward;

    @NonNull
    public final Button placeOrderButton;

    @NonNull
    public final TabLayout tlDeliveryMethod;

    @NonNull
    public final LayoutCheckoutTotalPriceBinding totalPriceLayout;

    private FragmentCheckoutBinding(@NonNull LinearLayout rootView, @NonNull AppBar appBar,
            @NonNull LayoutCheckoutPaymentBinding cartCheckOutCardInfo,
            @NonNull LayoutCheckoutETaxBinding cartCheckoutETaxLayout,
            @NonNull TaxInvoiceBinding cartCheckoutTaxLayout, @NonNull ViewPager2 deliveryMethodPager,
            @NonNull View extendedServiceLayout,
            @NonNull LayoutCheckoutRabbitRewardBinding layoutCheckOutRabbitReward,
            @NonNull Button placeOrderButton, @NonNull TabLayout tlDeliveryMethod,
            @NonNull LayoutCheckoutTotalPriceBinding totalPriceLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cartCheckOutCardInfo = cartCheckOutCardInfo;
        this.cartCheckoutETaxLayout = cartCheckoutETaxLayout;
        this.cartCheckoutTaxLayout = cartCheckoutTaxLayout;
        this.deliveryMethodPager = deliveryMethodPager;
        this.extendedServiceLayout = extendedServiceLayout;
        this.layoutCheckOutRabbitReward = layoutCheckOutRabbitReward;
        this.placeOrderButton = placeOrderButton;
        this.tlDeliveryMethod = tlDeliveryMethod;
        this.totalPriceLayout = totalPriceLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view separately, so the returned
        // root is the layout's own root rather than parent; parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup failed.
        int id;
        // Each break missingId jumps past the return to the error path below; the block cannot
        // fall through because it ends in a return.
        missingId:
        {
            // Lookups run in a fixed order, so when several ids are missing the error names the
            // first one checked, appBar before the rest.
            id = R.id.appBar;
            AppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cartCheckOutCardInfo;
            View cartCheckOutCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cartCheckOutCardInfo == null) {
                break missingId;
            }
            // The included layout's own bind checks that section's children, so a missing inner
            // view throws from there and names the inner id.
            LayoutCheckoutPaymentBinding binding_cartCheckOutCardInfo = LayoutCheckoutPaymentBinding.bind(cartCheckOutCardInfo);

            id = R.id.cartCheckoutETaxLayout;
            View cartCheckoutETaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (cartCheckoutETaxLayout == null) {
                break missingId;
            }
            LayoutCheckoutETaxBinding binding_cartCheckoutETaxLayout = LayoutCheckoutETaxBinding.bind(cartCheckoutETaxLayout);

            id = R.id.cartCheckoutTaxLayout;
            View cartCheckoutTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (cartCheckoutTaxLayout == null) {
                break missingId;
            }
            TaxInvoiceBinding binding_cartCheckoutTaxLayout = TaxInvoiceBinding.bind(cartCheckoutTaxLayout);

            id = R.id.deliveryMethodPager;
            ViewPager2 deliveryMethodPager = ViewBindings.findChildViewById(rootView, id);
            if (deliveryMethodPager == null) {
                break missingId;
            }

            id = R.id.extendedServiceLayout;
            View extendedServiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (extendedServiceLayout == null) {
                break missingId;
            }

            id = R.id.layoutCheckOutRabbitReward;
            View layoutCheckOutRabbitReward = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckOutRabbitReward == null) {
                break missingId;
            }
            LayoutCheckoutRabbitRewardBinding binding_layoutCheckOutRabbitReward = LayoutCheckoutRabbitRewardBinding.bind(layoutCheckOutRabbitReward);

            id = R.id.placeOrderButton;
            Button placeOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (placeOrderButton == null) {
                break missingId;
            }

            id = R.id.tlDeliveryMethod;
            TabLayout tlDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
            if (tlDeliveryMethod == null) {
                break missingId;
            }

            id = R.id.totalPriceLayout;
            View totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceLayout == null) {
                break missingId;
            }
            LayoutCheckoutTotalPriceBinding binding_totalPriceLayout = LayoutCheckoutTotalPriceBinding.bind(totalPriceLayout);

            // The cast assumes the layout's root is a LinearLayout; on any other view type bind
            // fails here with ClassCastException, after every lookup has passed.
            return new FragmentCheckoutBinding((LinearLayout) rootView, appBar, binding_cartCheckOutCardInfo,
                    binding_cartCheckoutETaxLayout, binding_cartCheckoutTaxLayout, deliveryMethodPager,
                    extendedServiceLayout, binding_layoutCheckOutRabbitReward, placeOrderButton,
                    tlDeliveryMethod, binding_totalPriceLayout);
        }
        // getResourceName turns the failed id into its package:type/name form, for example a name
        // ending in id/placeOrderButton when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
