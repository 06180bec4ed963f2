/*
 * View binding for the Rabbit point layout. It checks that the layout's four required children
 * exist, keeps only the root, and exposes the root through getRoot. bind looks the children up one
 * at a time and throws, naming the first missing ID, if any is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minorfoodgroup.one1112.one.R;

public final class RabbitPointBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The only state kept; the children that bind finds are not retained.
     */
    private final ConstraintLayout rootView;


    @Override

    public ConstraintLayout getRoot() {

      return rootView;

    }


    /**
     * The four child views arrive only so that bind's lookups feed a constructor. None is stored,
     * so callers can reach them only through getRoot.
     */
    private RabbitPointBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView earnLabelTextView, @NonNull final TextView earnTextView, @NonNull final ImageView pointImageView, @NonNull final TextView totalPointLabelTextView) {

      this.rootView = rootView;
    }

    @NonNull
    public static RabbitPointBinding bind(@NonNull final View view) {

        // id of the view being looked up, reported if it is missing
        int missingId = R.id.rabbitPointEarnLabel;
        // Each lookup sets missingId first. A failure therefore names the first view not found,
        // and no further searches run.
        final TextView earnLabelTextView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rabbitPointEarnLabel);
        if (earnLabelTextView1 != null) {
            missingId = R.id.rabbitPointEarnTextView;
            final TextView earnTextView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rabbitPointEarnTextView);
            if (earnTextView1 != null) {
                missingId = R.id.rabbitPointImageView;
                final ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rabbitPointImageView);
                if (imageView != null) {
                    missingId = R.id.rabbitTotalPointLabel;
                    final TextView totalPointLabelTextView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rabbitTotalPointLabel);
                    if (totalPointLabelTextView1 != null) {
                        // The root must be a ConstraintLayout; otherwise this cast throws instead
                        // of returning.
                        return new RabbitPointBinding((ConstraintLayout) view, earnLabelTextView1, earnTextView1, imageView, totalPointLabelTextView1);
                    }
                }
            }
        }
        // Reached only after a null lookup; the stored ID is turned into its resource name for the
        // message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
