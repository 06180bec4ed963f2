/*
 * Binds the create-address loading dialog layout, whose root is a MaterialCardView holding a
 * progress bar and a text view. inflate builds the view tree and hands it to bind, which looks up
 * both children and throws if either is absent. Only the text view is exposed as a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minorfoodgroup.one1112.one.R;

public final class LoadingDialogCreateAddressBinding implements ViewBinding {

    private final MaterialCardView rootView;

    public final TextView loadingTextView;

    private LoadingDialogCreateAddressBinding(MaterialCardView rootView, ProgressBar progressbar,
            TextView loadingTextView) {
        this.rootView = rootView;
        this.loadingTextView = loadingTextView;
    }

    public static LoadingDialogCreateAddressBinding bind(View view) {
        // Tracks which view was missing for the error message.
        int id = R.id.pbCreateAddressLoadingDialog;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbCreateAddressLoadingDialog);
        // The lookups are nested so that id ends up holding the first ID not found; the exception
        // then names that resource.
        if (progressBar != null) {
            id = R.id.tvCreateAddressLoadingDialog;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCreateAddressLoadingDialog);
            if (textView != null) {
                // Casts the root; a layout whose root is not a MaterialCardView fails here with
                // ClassCastException.
                return new LoadingDialogCreateAddressBinding((MaterialCardView) view, progressBar, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LoadingDialogCreateAddressBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public static LoadingDialogCreateAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        // Passing the parent with attachToRoot false still applies its layout params; attaching is
        // done manually when z is true, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_create_address_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
