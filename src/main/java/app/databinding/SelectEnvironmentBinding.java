/*
 * Binds the environment selection screen: a RecyclerView listing environments and a separate
 * layout for when none is available. Both inflate overloads inflate fragment_select_environment
 * and pass the root to bind. bind requires four children and throws an error naming the first one
 * that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minorfoodgroup.one1112.one.R;

public final class SelectEnvironmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout noEnvironmentLayout;

  public final RecyclerView environmentList;

  private SelectEnvironmentBinding(ConstraintLayout rootView, ConstraintLayout noEnvironmentLayout,
      RecyclerView environmentList, TextView view, TextView view2) {
    this.rootView = rootView;
    this.noEnvironmentLayout = noEnvironmentLayout;
    this.environmentList = environmentList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the four ids in order and updates id before each lookup, so the throw names the one
   * that failed. Example: if rvSelectEnvironment is absent, the first lookup passes and the
   * message names rvSelectEnvironment.
   */
  public static SelectEnvironmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clNoEnvironmentAvailable;
      ConstraintLayout clNoEnvironmentAvailable = ViewBindings.findChildViewById(rootView, id);
      if (clNoEnvironmentAvailable == null) {
        break missingId;
      }

      id = R.id.rvSelectEnvironment;
      RecyclerView environmentList = ViewBindings.findChildViewById(rootView, id);
      if (environmentList == null) {
        break missingId;
      }

      id = R.id.tvNoEnvironmentAvailable;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tvSelectEnvironment;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Both text views must be present for this line to be reached. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new SelectEnvironmentBinding((ConstraintLayout) rootView, clNoEnvironmentAvailable, environmentList, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SelectEnvironmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectEnvironmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent so its layout parameters apply, then added by hand. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_select_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
