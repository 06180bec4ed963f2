/*
 * Wraps a CardView layout root for the view-binding interface. bind is the only way to build one,
 * and it returns only after it finds the dip-sauce recycler view under that root.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DipSauceBinding implements ViewBinding {

  private final CardView rootView;


  @Override

  public CardView getRoot() {

    return rootView;

  }


  private DipSauceBinding(CardView rootView, CardView cardView, RecyclerView dipSauceRecyclerView) {

    this.rootView = rootView;
  }

  public static DipSauceBinding bind(View rootView) {
    // The cast throws ClassCastException when the root is not a CardView, before any child lookup
    // runs.
    CardView cardView = (CardView) rootView;
    int id = R.id.dipSauceRecyclerView;
    missingId: {
      RecyclerView dipSauceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dipSauceRecyclerView == null) {
        break missingId;
      }

      return new DipSauceBinding(cardView, cardView, dipSauceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
