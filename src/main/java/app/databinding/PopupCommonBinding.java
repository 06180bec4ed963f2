/*
 * Provides view binding for a common popup dialog with a title, description, icon and two
 * text-based buttons inside a FrameLayout root. inflate inflates the dialog_fragment_common_popup
 * layout detached, optionally adds it to the parent, and calls bind. bind resolves the five
 * children in a fixed nested order and builds the binding only if all are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCommonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final PizzaImageView iconImageView;
    @NonNull
    public final TextView negativeButton;
    @NonNull
    public final TextView positiveButton;
    @NonNull
    public final TextView titleTextView;

    private PopupCommonBinding(@NonNull final FrameLayout rootView, @NonNull final TextView descriptionTextView, @NonNull final PizzaImageView iconImageView, @NonNull final TextView negativeButton, @NonNull final TextView positiveButton, @NonNull final TextView titleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.iconImageView = iconImageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static PopupCommonBinding bind(@NonNull final View view) {
        // id is reassigned before each lookup. When a check fails, it still holds the id that was
        // not found, and the throw below reports it.
        int id = R.id.popupDescriptionTextView;
        final TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // Each nested if depends on the previous lookup succeeding. If the description is missing,
        // no further lookups run and the message names popupDescriptionTextView.
        if (textView != null) {
            id = R.id.popupIconImageView;
            final PizzaImageView pizzaImageView = (PizzaImageView) ViewBindings.findChildViewById(view, id);
            if (pizzaImageView != null) {
                id = R.id.popupNegativeButton;
                final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.popupPositiveButton;
                    final TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.popupTitleTextView;
                        final TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            // The cast to FrameLayout assumes the layout root has that type. Any
                            // other root throws ClassCastException here instead of an error about
                            // a missing view.
                            return new PopupCommonBinding((FrameLayout)view, textView, pizzaImageView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the failing id into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PopupCommonBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent, so container layout parameters are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PopupCommonBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Attaching separately after inflating with false keeps the returned view as the layout
        // root, which bind needs. When b is true, viewGroup must be non-null.
        final View inflate = layoutInflater.inflate(R.layout.dialog_fragment_common_popup, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
