/*
 * View binding for the main popup dialog layout. bind looks up each required child of an inflated
 * view. If all are present, it wraps them together with the root in one object; otherwise it
 * throws, naming the first missing ID. inflate inflates R.layout.dialog_fragment_main_popup,
 * optionally attaches it to a parent, and then calls bind, so both entry points end in the same
 * checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;

public final class PopupBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivPopupGradient;
    @NonNull
    public final Button popupButtonTextView;
    @NonNull
    public final PizzaImageView popupCloseButton;
    @NonNull
    public final TextView popupDescriptionTextView;
    @NonNull
    public final PizzaImageView popupImageView;
    @NonNull
    public final TextView popupTitleTextView;
    /**
     * Holds the same FrameLayout object as rootView, exposed publicly.
     */
    @NonNull
    public final FrameLayout popupContainer;

    private PopupBinding2(@NonNull final FrameLayout rootView, @NonNull final ImageView ivPopupGradient, @NonNull final Button popupButtonTextView, @NonNull final PizzaImageView popupCloseButton, @NonNull final TextView popupDescriptionTextView, @NonNull final PizzaImageView popupImageView, @NonNull final TextView popupTitleTextView, @NonNull final FrameLayout popupContainer) {
        this.rootView = rootView;
        this.ivPopupGradient = ivPopupGradient;
        this.popupButtonTextView = popupButtonTextView;
        this.popupCloseButton = popupCloseButton;
        this.popupDescriptionTextView = popupDescriptionTextView;
        this.popupImageView = popupImageView;
        this.popupTitleTextView = popupTitleTextView;
        this.popupContainer = popupContainer;
    }

    @NonNull
    public static PopupBinding2 bind(@NonNull final View view) {

        // id of the view being looked up, reported if it is missing
        int missingId = R.id.ivPopupGradient;
        // Lookups run one at a time, and each first updates missingId. A failure therefore reports
        // the first view not found, and later views are not searched.
        final ImageView ivPopupGradient2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivPopupGradient);
        if (ivPopupGradient2 != null) {
            missingId = R.id.popupButtonTextView;
            final Button popupButtonTextView2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.popupButtonTextView);
            if (popupButtonTextView2 != null) {
                missingId = R.id.popupCloseButton;
                final PizzaImageView popupCloseButton2 = (PizzaImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.popupCloseButton);
                if (popupCloseButton2 != null) {
                    missingId = R.id.popupDescriptionTextView;
                    final TextView popupDescriptionTextView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.popupDescriptionTextView);
                    if (popupDescriptionTextView2 != null) {
                        missingId = R.id.popupImageView;
                        final PizzaImageView popupImageView2 = (PizzaImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.popupImageView);
                        if (popupImageView2 != null) {
                            missingId = R.id.popupTitleTextView;
                            final TextView popupTitleTextView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.popupTitleTextView);
                            if (popupTitleTextView2 != null) {
                                // The root itself must be a FrameLayout. Any other root type fails
                                // here with a ClassCastException rather than the missing-view
                                // message.
                                final FrameLayout popupContainer = (FrameLayout) view;
                                return new PopupBinding2((FrameLayout) view, ivPopupGradient2, popupButtonTextView2, popupCloseButton2, popupDescriptionTextView2, popupImageView2, popupTitleTextView2, popupContainer);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored ID into its
        // resource name for the exception message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PopupBinding2 inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PopupBinding2 inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Inflating with attachToRoot false makes the returned view the popup root, so bind always
        // receives that root even when it is then added to viewGroup. Passing b as true with a
        // null viewGroup fails at addView.
        final View inflate = layoutInflater.inflate(R.layout.dialog_fragment_main_popup, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
