/*
 * Looks up the logo, the status text and the dimmer view under a root view and keeps them in a
 * binding, failing at once when any of them is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the viewholder_brand layout: a brand's logo, its dimmer and its status label.
 */
public final class ViewholderBrandBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivRestaurantLogo;

  public final TextView tvRestaurantStatus;

  public final View vRestaurantDimmer;

  private ViewholderBrandBinding(ConstraintLayout rootView, AppCompatImageView ivRestaurantLogo,
      TextView tvRestaurantStatus, View vRestaurantDimmer) {
    this.rootView = rootView;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.tvRestaurantStatus = tvRestaurantStatus;
    this.vRestaurantDimmer = vRestaurantDimmer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewholderBrandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewholderBrandBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means the returned root is
    // always the inflated layout, not the parent, while the parent still supplies layout params.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewholder_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewholderBrandBinding bind(View rootView) {
    int id;
    // id holds the id tried last, so the exception below names the first view that was not found.
    // A break leaves the labeled block on the first miss, so the later lookups are skipped.
    missingId: {
      id = R.id.ivRestaurantLogo;
      AppCompatImageView ivRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.tvRestaurantStatus;
      TextView tvRestaurantStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantStatus == null) {
        break missingId;
      }

      id = R.id.vRestaurantDimmer;
      View vRestaurantDimmer = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurantDimmer == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ViewholderBrandBinding((ConstraintLayout) rootView, ivRestaurantLogo,
          tvRestaurantStatus, vRestaurantDimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
