/*
 * View-binding holder for the map guideline overlay. bind is the only way to build it: it looks up
 * each required child of the given view and breaks to a shared error path at the first one
 * missing. Otherwise it returns a holder exposing the dismiss button, the root ConstraintLayout
 * and the search image. The same root view is stored both as the public root field and as the
 * value getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapGuidelineBinding implements ViewBinding {
  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PizzaImageView searchImageView;

  private final ConstraintLayout rootView;


  @Override

  public ConstraintLayout getRoot() {

    return rootView;

  }


  private MapGuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dismissButton,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull ConstraintLayout root, @NonNull PizzaImageView pinImageView,
      @NonNull PizzaImageView searchImageView, @NonNull TextView tvAddressMapSearch) {

    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.root = root;
    this.searchImageView = searchImageView;
  }

  @NonNull
  public static MapGuidelineBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.dismissButton;
      TextView dismissButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException even if the later views exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The pin and search images are looked up under ids prefixed with mapGuideline, not under
      // their field names.
      id = R.id.mapGuidelinePinImageView;
      PizzaImageView pinImageView = (PizzaImageView) ViewBindings.findChildViewById(rootView, id);
      if (pinImageView == null) {
        break missingId;
      }

      id = R.id.mapGuidelineSearchImageView;
      PizzaImageView searchImageView = (PizzaImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.tvAddressMapSearch;
      TextView tvAddressMapSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMapSearch == null) {
        break missingId;
      }

      // root is passed twice: once as the view getRoot returns and once as the public root field.
      return new MapGuidelineBinding(root, dismissButton,
          guidelineHorizontal, guidelineVertical, root, pinImageView, searchImageView,
          tvAddressMapSearch);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
