/*
 * Abstract binding for the restaurants dialog layout. It keeps the recycler view as a field and
 * inflates through the data binding library, which builds the binding object for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public abstract class DialogRestaurantsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected DialogRestaurantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvRestaurants, View vRestaurantDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static DialogRestaurantsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRestaurantsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast requires the binding created for dialog_restaurants to be a
    // DialogRestaurantsBinding.
    return (DialogRestaurantsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_restaurants, parent,
        attachToParent, component);
  }

}
