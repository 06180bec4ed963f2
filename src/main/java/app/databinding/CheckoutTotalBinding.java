/*
 * Looks up the three required child views of a checkout-total layout by id and wraps them, with
 * the root ConstraintLayout, in an immutable holder. The constructor is private, so bind is the
 * only way to get one. bind fails fast with a NullPointerException naming the first missing id,
 * and getRoot returns the view that was passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutTotalBinding implements ViewBinding {
    @NonNull
    public final TextView deliveryFeeDescription;
    @NonNull
    public final TextView totalPrice;

    private final ConstraintLayout rootView;


    @Override

    public ConstraintLayout getRoot() {

      return rootView;

    }


    private CheckoutTotalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkoutTotal,
                                 @NonNull TextView deliveryFeeDescription, @NonNull ConstraintLayout rootView1,
                                 @NonNull TextView totalPrice) {

      this.rootView = rootView;
        this.deliveryFeeDescription = deliveryFeeDescription;
        this.totalPrice = totalPrice;
    }

    @NonNull
    public static CheckoutTotalBinding bind(@NonNull View view) {
        // id is assigned before each lookup, so when a break leaves the labeled block, id holds
        // the resource that was not found. The views are checked in order: checkout total,
        // delivery fee description, total price.
        int id;
        missingId:
        {
            id = R.id.checkoutTotalTextView;
            TextView checkoutTotal = ViewBindings.findChildViewById(view, id);
            if (checkoutTotal == null) {
                break missingId;
            }

            id = R.id.deliveryFeeDescriptionTextView;
            TextView deliveryFeeDescription = ViewBindings.findChildViewById(view, id);
            if (deliveryFeeDescription == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a view that is not a ConstraintLayout
            // throws ClassCastException here, before the last lookup runs.
            ConstraintLayout rootView1 = (ConstraintLayout) view;

            id = R.id.totalPriceTextView;
            TextView totalPrice = ViewBindings.findChildViewById(view, id);
            if (totalPrice == null) {
                break missingId;
            }

            return new CheckoutTotalBinding((ConstraintLayout) view, checkoutTotal, deliveryFeeDescription,
                    rootView1, totalPrice);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
