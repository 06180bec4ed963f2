/*
 * Gives typed access to the views of the delivery-address selection screen, which is rooted at a
 * CoordinatorLayout. inflate creates the fragment_select_delivery_address tree and passes its root
 * to bind. bind resolves fifteen children by id in a fixed order and throws on the first one
 * missing, so a returned binding holds only non-null views. Callers read the public final fields
 * or getRoot, and the binding does no work after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.AppBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelectDeliveryAddressBinding implements ViewBinding {
  /**
   * bind casts its argument to CoordinatorLayout only after all children are found, so a wrong
   * root type fails late with ClassCastException.
   */
  private final CoordinatorLayout rootView;

  /**
   * The view with this id must be an AppBar or a subclass, or bind fails with ClassCastException.
   */
  public final AppBar abSelectDeliveryAddress;

  public final ConstraintLayout clCurrentAddress;

  public final ConstraintLayout clMyAddress;

  public final ImageView ivCurrentAddressStatus;

  public final RecyclerView rvMyAddress;

  public final ProgressBar savedLocationsProgressBar;

  public final AppCompatTextView tvCurrentAddressAddAddress;

  public final TextView tvCurrentAddressDetail;

  public final AppCompatTextView tvMyAddressAddAddress;

  public final AppCompatTextView tvSearchAddress;

  /**
   * Private so that instances come only from bind. clCurrentAddressContainer, layoutSearchAddress,
   * tvCurrentAddress, tvCurrentNameAddress and tvMyAddresses are checked by bind but are not
   * exposed as fields.
   */
  private FragmentSelectDeliveryAddressBinding(CoordinatorLayout rootView,
      AppBar abSelectDeliveryAddress, ConstraintLayout clCurrentAddress,
      ConstraintLayout clCurrentAddressContainer, ConstraintLayout clMyAddress,
      ImageView ivCurrentAddressStatus, ConstraintLayout layoutSearchAddress,
      RecyclerView rvMyAddress, ProgressBar savedLocationsProgressBar,
      AppCompatTextView tvCurrentAddress, AppCompatTextView tvCurrentAddressAddAddress,
      TextView tvCurrentAddressDetail, TextView tvCurrentNameAddress,
      AppCompatTextView tvMyAddressAddAddress, AppCompatTextView tvMyAddresses,
      AppCompatTextView tvSearchAddress) {
    this.rootView = rootView;
    this.abSelectDeliveryAddress = abSelectDeliveryAddress;
    this.clCurrentAddress = clCurrentAddress;
    this.clMyAddress = clMyAddress;
    this.ivCurrentAddressStatus = ivCurrentAddressStatus;
    this.rvMyAddress = rvMyAddress;
    this.savedLocationsProgressBar = savedLocationsProgressBar;
    this.tvCurrentAddressAddAddress = tvCurrentAddressAddAddress;
    this.tvCurrentAddressDetail = tvCurrentAddressDetail;
    this.tvMyAddressAddAddress = tvMyAddressAddAddress;
    this.tvSearchAddress = tvSearchAddress;
  }

  public CoordinatorLayout getRoot() {
    // Returns the root that bind was given, as the CoordinatorLayout it was cast to.
    return rootView;
  }

  public static FragmentSelectDeliveryAddressBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentSelectDeliveryAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false sizes the root for that parent while bind
    // still receives the layout root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_select_delivery_address, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelectDeliveryAddressBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup breaks out of this block on its first null and skips the constructor. For
    // example, a layout that lacks rvMyAddress leaves id at R.id.rvMyAddress, so the message names
    // it and the eight later lookups never run.
    missingId: {
      id = R.id.abSelectDeliveryAddress;
      AppBar abSelectDeliveryAddress = (AppBar) ViewBindings.findChildViewById(rootView, id);
      if (abSelectDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.clCurrentAddress;
      ConstraintLayout clCurrentAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCurrentAddress == null) {
        break missingId;
      }

      id = R.id.clCurrentAddressContainer;
      ConstraintLayout clCurrentAddressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCurrentAddressContainer == null) {
        break missingId;
      }

      id = R.id.clMyAddress;
      ConstraintLayout clMyAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyAddress == null) {
        break missingId;
      }

      id = R.id.ivCurrentAddressStatus;
      ImageView ivCurrentAddressStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentAddressStatus == null) {
        break missingId;
      }

      id = R.id.layoutSearchAddress;
      ConstraintLayout layoutSearchAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAddress == null) {
        break missingId;
      }

      id = R.id.rvMyAddress;
      RecyclerView rvMyAddress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyAddress == null) {
        break missingId;
      }

      id = R.id.savedLocationsProgressBar;
      ProgressBar savedLocationsProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentAddress;
      // Some ids are cast to AppCompatTextView and others to plain TextView, so changing a view's
      // class in the layout must keep it compatible with the cast used here.
      AppCompatTextView tvCurrentAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddress == null) {
        break missingId;
      }

      id = R.id.tvCurrentAddressAddAddress;
      AppCompatTextView tvCurrentAddressAddAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddressAddAddress == null) {
        break missingId;
      }

      id = R.id.tvCurrentAddressDetail;
      TextView tvCurrentAddressDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvCurrentNameAddress;
      TextView tvCurrentNameAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNameAddress == null) {
        break missingId;
      }

      id = R.id.tvMyAddressAddAddress;
      AppCompatTextView tvMyAddressAddAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyAddressAddAddress == null) {
        break missingId;
      }

      id = R.id.tvMyAddresses;
      AppCompatTextView tvMyAddresses = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyAddresses == null) {
        break missingId;
      }

      id = R.id.tvSearchAddress;
      AppCompatTextView tvSearchAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      // All fifteen children are non-null at this point; the root cast is the last check.
      return new FragmentSelectDeliveryAddressBinding((CoordinatorLayout) rootView,
          abSelectDeliveryAddress, clCurrentAddress, clCurrentAddressContainer, clMyAddress,
          ivCurrentAddressStatus, layoutSearchAddress, rvMyAddress, savedLocationsProgressBar,
          tvCurrentAddress, tvCurrentAddressAddAddress, tvCurrentAddressDetail, tvCurrentNameAddress,
          tvMyAddressAddAddress, tvMyAddresses, tvSearchAddress);
    }
    // Converts the failing id to its resource name for the message. The thrown type is
    // NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
