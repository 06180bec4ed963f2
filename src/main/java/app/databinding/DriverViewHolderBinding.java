/*
 * Exposes four views of the viewholder_driver layout as typed fields for a list row. The static
 * inflate methods inflate the layout through the data binding library, which supplies the concrete
 * binding. Callers then pass the row's data and position through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaWebView;
import com.lanlenia.android.common.entity.CalleTro;

/**
 * Abstract binding for the driver view holder layout. Subclasses implement setPosition and
 * setCalleTro and hold calleTro.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class DriverViewHolderBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleView;

  public final PizzaWebView webView;

  public final TextView descriptionView;

  // Null until a value is assigned, which is the default for an object field.
  protected CalleTro calleTro;

  // The first three arguments go to ViewDataBinding, which uses the local field count to track
  // observable fields.
  protected DriverViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, PizzaWebView webView, TextView descriptionView,
      TextView unitLabel, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.webView = webView;
    this.descriptionView = descriptionView;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setCalleTro(@Nullable CalleTro calleTro);

  @NonNull
  public static DriverViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered through DataBindingUtil.setDefaultComponent, or null
    // if none was registered.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriverViewHolderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding the library creates for that layout, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_driver, root, attachToRoot, bindingComponent);
  }
}
