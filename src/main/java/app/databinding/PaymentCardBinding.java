/*
 * Wraps a payment-card layout: bind looks up the card icon, card number and change-payment-method
 * views by id and pairs them with the root ConstraintLayout. The constructor is private, so bind
 * is the only way to build one. bind stops at the first missing child with a NullPointerException
 * naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentCardBinding implements ViewBinding {
    @NonNull
    public final PizzaImageView cardIcon;
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final TextView changePaymentMethod;
    @NonNull
    public final ConstraintLayout rootLayout;

    private final ConstraintLayout rootView;


    @Override

    public ConstraintLayout getRoot() {

      return rootView;

    }


    /**
     * bind passes the same view as rootLayout and rootLayout1, so getRoot and the public
     * rootLayout field return one object.
     */
    private PaymentCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull PizzaImageView cardIcon,
                               @NonNull TextView cardNumber, @NonNull TextView changePaymentMethod,
                               @NonNull ConstraintLayout rootLayout1) {

      this.rootView = rootLayout;
        this.cardIcon = cardIcon;
        this.cardNumber = cardNumber;
        this.changePaymentMethod = changePaymentMethod;
        this.rootLayout = rootLayout1;
    }

    @NonNull
    public static PaymentCardBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Lookups run in the order icon, number, change button; id tracks the current one so
            // the error names the first that is absent.
            id = R.id.cardIconImageView;
            PizzaImageView cardIcon = ViewBindings.findChildViewById(view, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.cardNumberTextView;
            TextView cardNumber = ViewBindings.findChildViewById(view, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.changePaymentMethod;
            TextView changePaymentMethod = ViewBindings.findChildViewById(view, id);
            if (changePaymentMethod == null) {
                break missingId;
            }

            // The cast happens only after all children are found, so a wrong root type throws
            // ClassCastException only when every child exists.
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            return new PaymentCardBinding((ConstraintLayout) view, cardIcon, cardNumber, changePaymentMethod, rootLayout
            );
        }
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
