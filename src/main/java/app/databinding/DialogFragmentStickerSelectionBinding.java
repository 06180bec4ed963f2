/*
 * Binds the sticker selection dialog's views to typed fields, so callers reach them without
 * repeated lookups. inflate builds the view tree from the layout and hands it to bind. bind looks
 * up each required child by id in a fixed order and throws if any child is absent. The private
 * constructor runs only when all ten views are found. The bottom layout, divider, header text and
 * progress bar are checked for presence but not kept, so afterwards only six views and the root
 * are reachable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;

/**
 * getRoot, required by ViewBinding, returns the FrameLayout that bind was given.
 */
public final class DialogFragmentStickerSelectionBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout, so a layout whose root is another type
   * fails bind with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addStickerButton;

  @NonNull
  public final RecyclerView categoryStickerRecyclerView;

  @NonNull
  public final TextView categoryTitleTextView;

  @NonNull
  public final PizzaImageView closeButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final RecyclerView stickerRecyclerView;

  /**
   * Takes every view that bind found, in lookup order, but stores only six of them alongside the
   * root.
   */
  private DialogFragmentStickerSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull Button addStickerButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull RecyclerView categoryStickerRecyclerView,
      @NonNull TextView categoryTitleTextView, @NonNull PizzaImageView closeButton,
      @NonNull View divider, @NonNull TextView headerTextView, @NonNull ProgressBar progressbar,
      @NonNull Button removeButton, @NonNull RecyclerView stickerRecyclerView) {
    this.rootView = rootView;
    this.addStickerButton = addStickerButton;
    this.categoryStickerRecyclerView = categoryStickerRecyclerView;
    this.categoryTitleTextView = categoryTitleTextView;
    this.closeButton = closeButton;
    this.removeButton = removeButton;
    this.stickerRecyclerView = stickerRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentStickerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentStickerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so the same root is bound either
    // way. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_sticker_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentStickerSelectionBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so on failure it identifies exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below.
    missingId: {
      id = R.id.addStickerButton;
      Button addStickerButton = ViewBindings.findChildViewById(rootView, id);
      if (addStickerButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.categoryStickerRecyclerView;
      RecyclerView categoryStickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryStickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.categoryTitleTextView;
      TextView categoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      PizzaImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.stickerRecyclerView;
      RecyclerView stickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerRecyclerView == null) {
        break missingId;
      }

      return new DialogFragmentStickerSelectionBinding((FrameLayout) rootView, addStickerButton,
          bottomLayout, categoryStickerRecyclerView, categoryTitleTextView, closeButton, divider,
          headerTextView, progressbar, removeButton, stickerRecyclerView);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
