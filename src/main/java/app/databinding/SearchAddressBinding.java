/*
 * View binding for a screen with a search view above a list. bind finds both children by id under
 * the given root and wraps them, or throws with the name of the first id it could not find.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaSearchView;

public final class SearchAddressBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final PizzaSearchView searchAddressView;

    @NonNull
    public final RecyclerView searchRecyclerView;


    @Override

    public ConstraintLayout getRoot() {

      return rootView;

    }


    private SearchAddressBinding(@NonNull ConstraintLayout rootView, @NonNull PizzaSearchView searchAddressView, @NonNull RecyclerView searchRecyclerView) {

      this.rootView = rootView;
      this.searchAddressView = searchAddressView;
      this.searchRecyclerView = searchRecyclerView;
    }

    @NonNull
    public static SearchAddressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one shared error path while id still
        // holds the id that failed.
        missingId: {
            id = R.id.searchAddressView;
            PizzaSearchView searchAddressView = (PizzaSearchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchAddressView == null) {
                break missingId;
            }

            id = R.id.searchRecyclerView;
            RecyclerView searchRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new SearchAddressBinding((ConstraintLayout) rootView, searchAddressView,
                    searchRecyclerView);
        }
        // For example, if the list is absent, id is still R.id.searchRecyclerView and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
