/*
 * Binds the item_restaurant layout, exposing the restaurant image, name text and divider view so a
 * list row can fill them; inflation goes through the data binding library with either the default
 * or a caller-given component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public abstract class ItemRestaurantBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView restaurantImage;

  @NonNull
  public final TextView restaurantName;

  /**
   * Stores the three child views in the order given; the root view and local field count go to
   * ViewDataBinding unchanged.
   */
  protected ItemRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView restaurantImage, TextView restaurantName, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.restaurantImage = restaurantImage;
    this.restaurantName = restaurantName;
    this.divider = divider;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_restaurant, root, attachToRoot, component);
  }
}
