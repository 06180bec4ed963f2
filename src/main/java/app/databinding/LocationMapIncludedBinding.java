package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that fragment_location_map includes without an id of its own; it
 * looks up no child views.
 */
public final class LocationMapIncludedBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private LocationMapIncludedBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationMapIncludedBinding bind(@NonNull View rootView) {
    return new LocationMapIncludedBinding(rootView);
  }
}
