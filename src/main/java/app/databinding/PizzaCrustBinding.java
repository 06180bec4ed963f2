/*
 * Checks that a crust card layout contains its RecyclerView and wraps the card as the binding's
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minorfoodgroup.one1112.one.R;

public final class PizzaCrustBinding implements ViewBinding {
  private final CardView rootView;

  private PizzaCrustBinding(CardView rootView, RecyclerView pizzaCrustRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming pizzaCrustRecyclerView when that child is missing. It
   * throws ClassCastException when rootView is not a CardView, and the cast runs only after the
   * lookup succeeds.
   */
  public static PizzaCrustBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pizzaCrustRecyclerView;
      RecyclerView pizzaCrustRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pizzaCrustRecyclerView == null) {
        break missingId;
      }

      return new PizzaCrustBinding((CardView) rootView, pizzaCrustRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
