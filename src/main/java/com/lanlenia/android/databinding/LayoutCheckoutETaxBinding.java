/*
 * Binds the e-tax invoice section's views; the checkout binding builds it by calling bind on the
 * included view, and this class has no inflate. bind finds eTaxInvoiceContainer,
 * eTaxInvoiceSwitch, emailEditText and emailInputLayout in that order. It returns a binding only
 * when all four exist and otherwise throws a NullPointerException naming the first missing id.
 */
package com.lanlenia.android.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout_checkout_e_tax layout (included by fragment_checkout), whose root is
 * a ConstraintLayout.
 */
public final class LayoutCheckoutETaxBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so callers get visibility and listeners but no layout-specific
     * methods.
     */
    @NonNull
    public final View eTaxInvoiceContainer;

    @NonNull
    public final Switch eTaxInvoiceSwitch;

    @NonNull
    public final PizzaTextInputEditText emailEditText;

    @NonNull
    public final TextInputLayout emailInputLayout;

    private LayoutCheckoutETaxBinding(@NonNull ConstraintLayout rootView, @NonNull View eTaxInvoiceContainer,
            @NonNull Switch eTaxInvoiceSwitch, @NonNull PizzaTextInputEditText emailEditText,
            @NonNull TextInputLayout emailInputLayout) {
        this.rootView = rootView;
        this.eTaxInvoiceContainer = eTaxInvoiceContainer;
        this.eTaxInvoiceSwitch = eTaxInvoiceSwitch;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutETaxBinding bind(@NonNull View rootView) {
        // Stays set to the id of the lookup in progress, which the error path uses after a break.
        int id;
        missingId:
        {
            id = R.id.eTaxInvoiceContainer;
            View eTaxInvoiceContainer = ViewBindings.findChildViewById(rootView, id);
            if (eTaxInvoiceContainer == null) {
                break missingId;
            }

            id = R.id.eTaxInvoiceSwitch;
            Switch eTaxInvoiceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (eTaxInvoiceSwitch == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            // The lookup is typed by the variable. If the view with this id is not a
            // PizzaTextInputEditText, the assignment fails with ClassCastException, not with the
            // missing-id error.
            PizzaTextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailInputLayout;
            TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new LayoutCheckoutETaxBinding((ConstraintLayout) rootView, eTaxInvoiceContainer,
                    eTaxInvoiceSwitch, emailEditText, emailInputLayout);
        }
        // Converts the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
