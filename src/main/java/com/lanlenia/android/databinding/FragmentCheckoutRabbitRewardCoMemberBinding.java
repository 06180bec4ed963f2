/*
 * Binds the four required children of this LinearLayout-rooted layout to typed fields. inflate
 * creates the tree without attaching it, optionally adds it to the given parent, then calls bind.
 * bind resolves choiceGroup, closeImageView, nextButton and pointText in that order and builds the
 * object only when all are found; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.lanlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the fragment_checkout_rabbit_reward_co_member layout, whose root is a
 * LinearLayout.
 */
public final class FragmentCheckoutRabbitRewardCoMemberBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup choiceGroup;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextView pointText;

    private FragmentCheckoutRabbitRewardCoMemberBinding(@NonNull LinearLayout rootView,
            @NonNull RadioGroup choiceGroup, @NonNull ImageView closeImageView,
            @NonNull Button nextButton, @NonNull TextView pointText) {
        this.rootView = rootView;
        this.choiceGroup = choiceGroup;
        this.closeImageView = closeImageView;
        this.nextButton = nextButton;
        this.pointText = pointText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutRabbitRewardCoMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places getRoot() into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutRabbitRewardCoMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's root; attaching is done by
        // addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_checkout_rabbit_reward_co_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutRabbitRewardCoMemberBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it is the one that was not found.
        int id;
        // A break out of this block skips the return and lands on the error path.
        missingId:
        {
            id = R.id.choiceGroup;
            RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
            if (choiceGroup == null) {
                break missingId;
            }

            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pointText;
            TextView pointText = ViewBindings.findChildViewById(rootView, id);
            if (pointText == null) {
                break missingId;
            }

            // Casts the root, so bind only succeeds on a view whose class is LinearLayout or a
            // subclass.
            return new FragmentCheckoutRabbitRewardCoMemberBinding((LinearLayout) rootView, choiceGroup,
                    closeImageView, nextButton, pointText);
        }
        // Resolves the failed id to its resource name for the exception message, for example one
        // ending in id/nextButton when that button is absent.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
