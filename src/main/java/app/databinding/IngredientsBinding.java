/*
 * Binds an ingredients layout whose root is a LinearLayout containing a customize button and a
 * RecyclerView. bind checks that both children exist and throws a NullPointerException naming the
 * first missing id. The resulting holder exposes only the root, through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientsBinding implements ViewBinding {

    private final LinearLayout rootView;


    @Override

    public LinearLayout getRoot() {

      return rootView;

    }


    private IngredientsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView1,
                               @NonNull TextView ingredientsCustomizeButton,
                               @NonNull RecyclerView ingredientsRecyclerView) {

      this.rootView = rootView;
    }

    @NonNull
    public static IngredientsBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The root is cast first, so a view that is not a LinearLayout throws
            // ClassCastException before any child lookup.
            LinearLayout rootView = (LinearLayout) view;

            // id is set before each lookup so that, after a break, it names the view that was
            // absent.
            id = R.id.ingredientsCustomizeButton;
            TextView ingredientsCustomizeButton = ViewBindings.findChildViewById(view, id);
            if (ingredientsCustomizeButton == null) {
                break missingId;
            }

            id = R.id.ingredientsRecyclerView;
            RecyclerView ingredientsRecyclerView = ViewBindings.findChildViewById(view, id);
            if (ingredientsRecyclerView == null) {
                break missingId;
            }

            return new IngredientsBinding(rootView, rootView, ingredientsCustomizeButton, ingredientsRecyclerView);
        }
        // Reached only through a break, so id here is the id of the missing view.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
