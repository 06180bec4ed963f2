/*
 * Binds the total-price section that checkout includes; the checkout binding builds it by calling
 * bind on the included view. bind requires deliveryFeeText, then totalPriceText, and throws a
 * NullPointerException naming the first one missing.
 */
package com.lanlenia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout_checkout_total_price layout (included by fragment_checkout), whose
 * root is a ConstraintLayout.
 */
public final class LayoutCheckoutTotalPriceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deliveryFeeText;

    @NonNull
    public final TextView totalPriceText;

    private LayoutCheckoutTotalPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deliveryFeeText,
            @NonNull TextView totalPriceText) {
        this.rootView = rootView;
        this.deliveryFeeText = deliveryFeeText;
        this.totalPriceText = totalPriceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutTotalPriceBinding bind(@NonNull View rootView) {
        // Records the id under lookup so the error path can name it; for example, if
        // deliveryFeeText is found but totalPriceText is not, id holds R.id.totalPriceText at the
        // break.
        int id;
        missingId:
        {
            id = R.id.deliveryFeeText;
            TextView deliveryFeeText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFeeText == null) {
                break missingId;
            }

            id = R.id.totalPriceText;
            TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must be a ConstraintLayout for the
            // cast.
            return new LayoutCheckoutTotalPriceBinding((ConstraintLayout) rootView, deliveryFeeText, totalPriceText);
        }
        // Resolves the recorded id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
