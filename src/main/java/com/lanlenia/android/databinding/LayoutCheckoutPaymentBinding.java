/*
 * Binds the payment section that checkout includes; the checkout binding builds it by calling bind
 * on the included view. bind requires changePaymentButton, paymentIcon and paymentLabel as
 * children and throws a NullPointerException naming the first one absent. selectPaymentLayout is
 * not looked up by id, so rootView and selectPaymentLayout refer to the same view.
 */
package com.lanlenia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout_checkout_payment layout (included by fragment_checkout), whose root
 * is a ConstraintLayout.
 */
public final class LayoutCheckoutPaymentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView changePaymentButton;

    @NonNull
    public final ImageView paymentIcon;

    @NonNull
    public final TextView paymentLabel;

    /**
     * Same object as rootView, so a click listener or visibility change on it applies to the whole
     * section.
     */
    @NonNull
    public final ConstraintLayout selectPaymentLayout;

    private LayoutCheckoutPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changePaymentButton,
            @NonNull ImageView paymentIcon, @NonNull TextView paymentLabel,
            @NonNull ConstraintLayout selectPaymentLayout) {
        this.rootView = rootView;
        this.changePaymentButton = changePaymentButton;
        this.paymentIcon = paymentIcon;
        this.paymentLabel = paymentLabel;
        this.selectPaymentLayout = selectPaymentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutPaymentBinding bind(@NonNull View rootView) {
        // After a break, id still holds the lookup that failed, which the error path below
        // reports.
        int id;
        missingId:
        {
            id = R.id.changePaymentButton;
            TextView changePaymentButton = ViewBindings.findChildViewById(rootView, id);
            if (changePaymentButton == null) {
                break missingId;
            }

            id = R.id.paymentIcon;
            ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentIcon == null) {
                break missingId;
            }

            id = R.id.paymentLabel;
            TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
            if (paymentLabel == null) {
                break missingId;
            }

            // The root itself is the tappable select-payment row.
            ConstraintLayout selectPaymentLayout = (ConstraintLayout) rootView;

            // Both the root argument and selectPaymentLayout come from casting rootView, which
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutCheckoutPaymentBinding((ConstraintLayout) rootView, changePaymentButton, paymentIcon,
                    paymentLabel, selectPaymentLayout);
        }
        // Turns the failed id into its resource name, for example one ending in id/paymentIcon
        // when the icon is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
