/*
 * Binds the viewholder_search_result layout, exposing its image and three text views, and holds
 * two layout variables, a product and a selection flag, in protected fields for a subclass to set
 * and bind. Inflation runs through the data binding library with the default or a given component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.common.entity.ProductResult;

public abstract class SearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView productDescriptionTextView;

  @NonNull
  public final PizzaImageView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPriceTextView;

  /**
   * A boxed Boolean, so it can be null as well as true or false; no getter exposes it or the
   * product.
   */
  protected Boolean isSelected;

  protected ProductResult product;

  protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productDescriptionTextView, PizzaImageView productImageView,
      TextView productNameTextView, TextView productPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productDescriptionTextView = productDescriptionTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
  }

  /**
   * Abstract here; a subclass decides how a new value reaches the views.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  public abstract void setProduct(@Nullable ProductResult product);

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_search_result, root, attachToRoot, component);
  }
}
