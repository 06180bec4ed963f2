/*
 * View binding for a marker info window layout rooted in a ConstraintLayout. bind looks up four
 * required child views by id in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id. Only the root view is
 * kept and returned by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarkerInfoWindowBinding implements ViewBinding {

    private final ConstraintLayout rootView;


    @Override

    public ConstraintLayout getRoot() {

      return rootView;

    }


    private MarkerInfoWindowBinding(ConstraintLayout rootView,
            PizzaImageView markerImageView,
            PizzaImageView markerInfoWindowNotchImageView,
            LinearLayout markerInfoWindowView,
            FloatingActionButton myCurrentLocationFab) {

      this.rootView = rootView;
    }

    public static MarkerInfoWindowBinding bind(View rootView) {
        int id;
        // id always holds the last id looked up, so when a lookup returns null control falls to
        // the break and the message names that exact view; a missing notch image, for example,
        // reports the markerInfoWindowNotchImageView resource name.
        missingId:
        {
            id = R.id.markerImageView;
            PizzaImageView markerImageView = (PizzaImageView) ViewBindings.findChildViewById(rootView, id);
            if (markerImageView != null) {
                id = R.id.markerInfoWindowNotchImageView;
                PizzaImageView markerInfoWindowNotchImageView = (PizzaImageView) ViewBindings.findChildViewById(rootView, id);
                if (markerInfoWindowNotchImageView != null) {
                    id = R.id.markerInfoWindowView;
                    LinearLayout markerInfoWindowView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (markerInfoWindowView != null) {
                        id = R.id.myCurrentLocationFab;
                        FloatingActionButton myCurrentLocationFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                        if (myCurrentLocationFab != null) {
                            // The cast requires the root itself to be a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            return new MarkerInfoWindowBinding((ConstraintLayout) rootView, markerImageView, markerInfoWindowNotchImageView, markerInfoWindowView, myCurrentLocationFab);
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
