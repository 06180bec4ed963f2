/*
 * Abstract data-binding holder for the promotion products list view-holder layout. It exposes only
 * the RecyclerView, and its inflate methods create the concrete binding for that layout through
 * ViewDataBinding.inflateInternal, using the default DataBindingComponent unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public abstract class PromotionProductsListBinding extends ViewDataBinding {
  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * Called by the concrete subclass with the views it found in the layout; the first three
   * arguments go to ViewDataBinding.
   */
  protected PromotionProductsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingProgressBar, RecyclerView productsRecyclerView,
      TextView errorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsRecyclerView = productsRecyclerView;
  }

  @NonNull
  public static PromotionProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the layout's binding class is this type or a subclass of it.
    return (PromotionProductsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_promotion_products_list, root, attachToRoot, component)
    ;
  }
}
