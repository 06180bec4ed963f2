package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;
import o4.a_2;
import o4.b_2;

/**
 * Only dipSauceRecyclerView is looked up; the root itself must be a CardView.
 */
public final class DipSauceBinding implements a_2 {

  private DipSauceBinding(CardView rootView, CardView cardView, RecyclerView dipSauceRecyclerView) {
  }

  public static DipSauceBinding bind(View rootView) {
    // The root is cast before the lookup, so a non-CardView root throws a ClassCastException even
    // when the recycler view exists.
    CardView cardView = (CardView) rootView;
    // id is set once, because a single lookup can fail.
    int id = R.ViewIds.dipSauceRecyclerView;
    missingId: {
      RecyclerView dipSauceRecyclerView = (RecyclerView) b_2.a(rootView, id);
      if (dipSauceRecyclerView == null) {
        break missingId;
      }

      return new DipSauceBinding(cardView, cardView, dipSauceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
