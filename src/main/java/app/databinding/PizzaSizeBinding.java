/*
 * Checks for the nine checkable and frame views that make up the large, medium and small size
 * choices under a CardView root, and fails at once if any is absent. bind walks the IDs in a fixed
 * order inside a labelled block. The first null lookup breaks out with id still holding that ID,
 * and the ID is turned into a resource name for the exception.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.CheckableLinearLayout;
import com.lanlenia.CheckableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PizzaSizeBinding implements ViewBinding {
  private final CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }

  private PizzaSizeBinding(CardView rootView, CheckableLinearLayout pizzaSizeLargeLayout,
      FrameLayout pizzaSizeLargeRootLayout, CheckableTextView pizzaSizeLargeTextView,
      CheckableLinearLayout pizzaSizeMediumLayout,
      FrameLayout pizzaSizeMediumRootLayout,
      CheckableTextView pizzaSizeMediumTextView,
      CheckableLinearLayout pizzaSizeSmallLayout,
      FrameLayout pizzaSizeSmallRootLayout,
      CheckableTextView pizzaSizeSmallTextView) {
    // bind checks the nine child views, but this instance keeps only the root, so none of the
    // children is exposed as a field.
    this.rootView = rootView;
  }

  /**
   * The final cast throws ClassCastException if rootView is not a CardView, even when all nine
   * children exist.
   */
  public static PizzaSizeBinding bind(View rootView) {
    // Set before each lookup so that, on a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.pizzaSizeLargeLayout;
      CheckableLinearLayout pizzaSizeLargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pizzaSizeLargeLayout == null) {
        break missingId;
      }

      id = R.id.pizzaSizeLargeRootLayout;
      FrameLayout pizzaSizeLargeRootLayout = ViewBindings.findChildViewById(rootView, id);
      // If this lookup returns null, id equals R.id.pizzaSizeLargeRootLayout when control leaves
      // the block, and none of the six later IDs is checked.
      if (pizzaSizeLargeRootLayout == null) {
        break missingId;
      }

      id = R.id.pizzaSizeLargeTextView;
      CheckableTextView pizzaSizeLargeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pizzaSizeLargeTextView == null) {
        break missingId;
      }

      id = R.id.pizzaSizeMediumLayout;
      CheckableLinearLayout pizzaSizeMediumLayout = ViewBindings.findChildViewById(rootView, id);
      if (pizzaSizeMediumLayout == null) {
        break missingId;
      }

      id = R.id.pizzaSizeMediumRootLayout;
      FrameLayout pizzaSizeMediumRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (pizzaSizeMediumRootLayout == null) {
        break missingId;
      }

      id = R.id.pizzaSizeMediumTextView;
      CheckableTextView pizzaSizeMediumTextView = ViewBindings.findChildViewById(rootView, id);
      if (pizzaSizeMediumTextView == null) {
        break missingId;
      }

      id = R.id.pizzaSizeSmallLayout;
      CheckableLinearLayout pizzaSizeSmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (pizzaSizeSmallLayout == null) {
        break missingId;
      }

      id = R.id.pizzaSizeSmallRootLayout;
      FrameLayout pizzaSizeSmallRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (pizzaSizeSmallRootLayout == null) {
        break missingId;
      }

      id = R.id.pizzaSizeSmallTextView;
      CheckableTextView pizzaSizeSmallTextView = ViewBindings.findChildViewById(rootView, id);
      if (pizzaSizeSmallTextView == null) {
        break missingId;
      }

      return new PizzaSizeBinding((CardView) rootView, pizzaSizeLargeLayout,
          pizzaSizeLargeRootLayout, pizzaSizeLargeTextView, pizzaSizeMediumLayout,
          pizzaSizeMediumRootLayout, pizzaSizeMediumTextView, pizzaSizeSmallLayout,
          pizzaSizeSmallRootLayout, pizzaSizeSmallTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports an absent view, not an actual null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
