/*
 * View-binding holder for R.layout.item_environment. inflate builds the view tree, then bind
 * checks that three required child views exist, throwing if any is absent, before wrapping the
 * root FrameLayout. Only the root and the title text view are kept; getRoot returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minorfoodgroup.one1112.one.R;

public final class ItemEnvironmentBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;

    public final TextView title;

    /**
     * Receives all three checked views but keeps only title2, as title.
     */
    private ItemEnvironmentBinding(FrameLayout rootView, ConstraintLayout clEnvironment2,
                                   AppCompatImageView ivEnvironmentSelect2, TextView title2) {
        this.rootView = rootView;
        this.title = title2;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemEnvironmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params. The view is
        // added by hand when attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.item_environment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The required-view check happens in bind, so a layout missing one of the views fails
        // here, after inflation has finished.
        return bind(root);
    }

    public static ItemEnvironmentBinding bind(View rootView) {
        // id always holds the last id looked up, so an early exit from the labeled block names the
        // first view that was not found.
        int id;
        missingId:
        {
            id = R.id.clEnvironment;
            ConstraintLayout clEnvironment = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clEnvironment != null) {
                id = R.id.ivEnvironmentSelect;
                AppCompatImageView ivEnvironmentSelect = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (ivEnvironmentSelect != null) {
                    id = R.id.tvEnvironmentTitle;
                    TextView tvEnvironmentTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (tvEnvironmentTitle != null) {
                        // The cast requires the root to be a FrameLayout; any other view type
                        // throws ClassCastException.
                        return new ItemEnvironmentBinding((FrameLayout) rootView, clEnvironment,
                                ivEnvironmentSelect, tvEnvironmentTitle);
                    }
                }
            }
            // Reached only when a lookup returned null; a full match has already returned above.
            break missingId;
        }
        // getResourceName turns the id into a package:type/name string for the message. For
        // example, a missing title view reports the name of R.id.tvEnvironmentTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
