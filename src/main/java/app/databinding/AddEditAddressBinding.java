/*
 * Wraps the add-or-edit delivery address screen so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads inflate fragment_add_edit_delivery_address
 * and hand the root to bind. bind looks up seventeen required children in a fixed order and builds
 * the binding only when all of them are found. The first missing view stops the lookups and raises
 * a NullPointerException that names that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.AppBar;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public final class AddEditAddressBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; getRoot returns it so callers can place the
   * whole screen.
   */
  private final CoordinatorLayout rootView;

  public final AppBar appBar;

  public final AppCompatButton addressButton;

  public final Chip labelHomeChip;

  public final Chip labelWorkChip;

  public final PizzaTextInputEditText addressInfoInput;

  public final PizzaTextInputEditText addressNameInput;

  public final PizzaTextInputEditText noteToDriverInput;

  public final PizzaTextInputEditText phoneNumberInput;

  public final TextInputLayout buildingDetailLayout;

  public final TextInputLayout addressNameLayout;

  public final TextInputLayout phoneNumberLayout;

  /**
   * Called only from bind, after every lookup has returned a view, so none of the arguments is
   * null.
   */
  private AddEditAddressBinding(CoordinatorLayout rootView,
      AppBar appBar, AppCompatButton addressButton, Chip labelHomeChip, Chip labelWorkChip,
      PizzaTextInputEditText addressInfoInput, PizzaTextInputEditText addressNameInput,
      PizzaTextInputEditText noteToDriverInput, PizzaTextInputEditText phoneNumberInput,
      NestedScrollView view, TextInputLayout buildingDetailLayout,
      TextInputLayout addressNameLayout, TextInputLayout noteToDriverLayout,
      TextInputLayout phoneNumberLayout, AppCompatTextView view2, AppCompatTextView view3,
      AppCompatTextView view4, AppCompatTextView view5) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.addressButton = addressButton;
    this.labelHomeChip = labelHomeChip;
    this.labelWorkChip = labelWorkChip;
    this.addressInfoInput = addressInfoInput;
    this.addressNameInput = addressNameInput;
    this.noteToDriverInput = noteToDriverInput;
    this.phoneNumberInput = phoneNumberInput;
    this.buildingDetailLayout = buildingDetailLayout;
    this.addressNameLayout = addressNameLayout;
    this.phoneNumberLayout = phoneNumberLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every required child of rootView by id. Each break leaves the labelled block as soon
   * as a lookup returns null, which skips the return and falls through to the throw below.
   */
  public static AddEditAddressBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // the error message depends on this order.
      id = R.id.abAddOrEditAddress;
      // findChildViewById searches below rootView, so rootView's own id is never matched.
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.addOrEditAddressButton;
      AppCompatButton addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.cLabelHome;
      Chip labelHomeChip = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeChip == null) {
        break missingId;
      }

      id = R.id.cLabelWork;
      Chip labelWorkChip = ViewBindings.findChildViewById(rootView, id);
      if (labelWorkChip == null) {
        break missingId;
      }

      id = R.id.etAddressInformation;
      PizzaTextInputEditText addressInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoInput == null) {
        break missingId;
      }

      id = R.id.etAddressName;
      PizzaTextInputEditText addressNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addressNameInput == null) {
        break missingId;
      }

      id = R.id.etNoteToDriver;
      PizzaTextInputEditText noteToDriverInput = ViewBindings.findChildViewById(rootView, id);
      if (noteToDriverInput == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      PizzaTextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // The scroll view and the text views further down are checked like the others, so a layout
      // without them makes bind throw.
      id = R.id.svAddEditAddress;
      NestedScrollView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tilAddressBuildingDetail;
      TextInputLayout buildingDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingDetailLayout == null) {
        break missingId;
      }

      id = R.id.tilAddressName;
      TextInputLayout addressNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressNameLayout == null) {
        break missingId;
      }

      id = R.id.tilNoteToDriver;
      TextInputLayout noteToDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteToDriverLayout == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.tvEgAddressName;
      AppCompatTextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.tvLetDriverKnow;
      AppCompatTextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.tvSubTileLabel;
      AppCompatTextView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.tvTileLabel;
      AppCompatTextView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a CoordinatorLayout.
      return new AddEditAddressBinding((CoordinatorLayout) rootView, appBar, addressButton, labelHomeChip, labelWorkChip, addressInfoInput, addressNameInput, noteToDriverInput, phoneNumberInput, view, buildingDetailLayout, addressNameLayout, noteToDriverLayout, phoneNumberLayout, view2, view3, view4, view5);
    }
    // Example: if cLabelWork is missing, the first three lookups pass and the fourth breaks with
    // id still set to R.id.cLabelWork, so the message names that entry. getResourceName returns
    // the package-qualified name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root to a container
   * itself.
   */
  public static AddEditAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddEditAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching so that parent supplies the layout parameters,
    // then attaches by hand when asked. attachToParent set to true requires a non-null parent, or
    // the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_edit_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }
}
