/*
 * Binds the rabbit reward row that checkout includes. rabbitRewardLayout is the root cast to
 * ConstraintLayout, not a child found by id, so only rabbitRewardText is looked up and only its
 * absence raises the missing-view NullPointerException.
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
 * View binding for the layout_checkout_rabbit_reward layout (included by fragment_checkout), whose
 * root is the rabbit reward row itself.
 */
public final class LayoutCheckoutRabbitRewardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same view as rootView, exposed under a section-specific name.
     */
    @NonNull
    public final ConstraintLayout rabbitRewardLayout;

    @NonNull
    public final TextView rabbitRewardText;

    private LayoutCheckoutRabbitRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rabbitRewardLayout, @NonNull TextView rabbitRewardText) {
        this.rootView = rootView;
        this.rabbitRewardLayout = rabbitRewardLayout;
        this.rabbitRewardText = rabbitRewardText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutRabbitRewardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before any id is assigned, so if the root is not a ConstraintLayout a
            // ClassCastException is thrown rather than the missing-id error.
            ConstraintLayout rabbitRewardLayout = (ConstraintLayout) rootView;

            id = R.id.rabbitRewardText;
            TextView rabbitRewardText = ViewBindings.findChildViewById(rootView, id);
            if (rabbitRewardText == null) {
                break missingId;
            }

            return new LayoutCheckoutRabbitRewardBinding((ConstraintLayout) rootView, rabbitRewardLayout,
                    rabbitRewardText);
        }
        // Reached only by the break above, when rabbitRewardText is absent, so id is always
        // R.id.rabbitRewardText here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
