/*
 * Uses view binding, not data binding. bind looks up the point icon and text inside a given
 * ConstraintLayout row and returns them wrapped, or throws if either child is missing. The private
 * constructor keeps the root and the text view, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minorfoodgroup.one1112.one.R;

public final class PointRowBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView pointTextView;

  @Override

  public ConstraintLayout getRoot() {

    return rootView;

  }


  private PointRowBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, ImageView rrPointImageView,
      TextView rrPointTextView) {
    this.rootView = constraintLayout;
    this.pointTextView = rrPointTextView;
  }

  public static PointRowBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view just searched, so the message below
    // names it. For example, if rrPointTextView is absent, id is R.id.rrPointTextView.
    missingId: {
      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.rrPointImageView;
      ImageView rrPointImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rrPointImageView == null) {
        break missingId;
      }

      id = R.id.rrPointTextView;
      TextView rrPointTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rrPointTextView == null) {
        break missingId;
      }

      return new PointRowBinding((ConstraintLayout) rootView, constraintLayout, rrPointImageView,
          rrPointTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
