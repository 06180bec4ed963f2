/*
 * Wraps the inflated address-map screen layout so callers reach its app bar, action button, bottom
 * sheet and text views through typed fields instead of repeated id lookups. Both inflate methods
 * end in bind, and bind can also be called directly on a view tree the caller already holds. bind
 * looks up each required child by id in a fixed order and wraps the guideline sub-layout in its
 * own binding. It builds the instance only after every lookup succeeds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.AppBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressMapBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed view to this type, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBar abAddressMap;

  @NonNull
  public final Button bAddressMapButton;

  @NonNull
  public final MapGuidelineBinding layoutMapGuideLine;

  @NonNull
  public final LinearLayout llAddressMapBottomSheet;

  @NonNull
  public final TextView tvAddressMapDetail;

  @NonNull
  public final TextView tvAddressMapErrorMessage;

  @NonNull
  public final TextView tvAddressMapSearch;

  private AddressMapBinding(@NonNull CoordinatorLayout root, @NonNull AppBar abAddressMap,
      @NonNull Button bAddressMapButton, @NonNull MapGuidelineBinding layoutMapGuideLine,
      @NonNull LinearLayout llAddressMapBottomSheet, @NonNull TextView tvAddressMapDetail,
      @NonNull TextView tvAddressMapErrorMessage, @NonNull TextView tvAddressMapSearch,
      @NonNull TextView tvAddressMapTitle) {
    this.root = root;
    this.abAddressMap = abAddressMap;
    this.bAddressMapButton = bAddressMapButton;
    this.layoutMapGuideLine = layoutMapGuideLine;
    this.llAddressMapBottomSheet = llAddressMapBottomSheet;
    this.tvAddressMapDetail = tvAddressMapDetail;
    this.tvAddressMapErrorMessage = tvAddressMapErrorMessage;
    this.tvAddressMapSearch = tvAddressMapSearch;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself afterwards, so bind receives the
    // layout's own root rather than the parent; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_address_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block to the error path, and id
    // still holds the id just tried. For example, if the button is absent, the break happens with
    // id set to R.id.bAddressMapButton, and the thrown message ends with that id's resource name.
    missingId: {
      id = R.id.abAddressMap;
      AppBar abAddressMap = (AppBar) ViewBindings.findChildViewById(rootView, id);
      if (abAddressMap == null) {
        break missingId;
      }

      id = R.id.bAddressMapButton;
      Button bAddressMapButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bAddressMapButton == null) {
        break missingId;
      }

      id = R.id.layoutMapGuideLine;
      View layoutMapGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapGuideLine == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding before the remaining lookups run, so the
      // guideline's children are reached through layoutMapGuideLine rather than by id here.
      MapGuidelineBinding binding_layoutMapGuideLine = MapGuidelineBinding.bind(layoutMapGuideLine);

      id = R.id.llAddressMapBottomSheet;
      LinearLayout llAddressMapBottomSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddressMapBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvAddressMapDetail;
      TextView tvAddressMapDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMapDetail == null) {
        break missingId;
      }

      id = R.id.tvAddressMapErrorMessage;
      TextView tvAddressMapErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMapErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvAddressMapSearch;
      TextView tvAddressMapSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMapSearch == null) {
        break missingId;
      }

      id = R.id.tvAddressMapTitle;
      TextView tvAddressMapTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMapTitle == null) {
        break missingId;
      }

      return new AddressMapBinding((CoordinatorLayout) rootView, abAddressMap, bAddressMapButton,
          binding_layoutMapGuideLine, llAddressMapBottomSheet, tvAddressMapDetail,
          tvAddressMapErrorMessage, tvAddressMapSearch, tvAddressMapTitle);
    }
    // The resource name is resolved only on this failure path, turning the numeric id into
    // readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
