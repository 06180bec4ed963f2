/*
 * Inflates fragment_promotion_set through the data binding library and holds the controls that
 * PromotionSetBindingImpl writes to. The view model lives in the protected viewModel field:
 * PromotionSetBindingImpl's setViewModel stores it and schedules a rebind, while getViewModel
 * returns whatever was last stored, or null before the first call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.promotionset.PromotionSetViewModel;

/**
 * Gives typed access to the fragment_promotion_set views and the PromotionSetViewModel the layout
 * binds. The add-to-cart text, bottom divider and recycler view reach the
 * constructor but are not stored.
 */
public abstract class PromotionSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addToCartLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView productImage;

  /**
   * PromotionSetBindingImpl gives this button the decrementing click listener and enables it
   * unless the cart count is exactly 1.
   */
  @NonNull
  public final ImageButton minusImageButton;

  /**
   * Receives the incrementing click listener from PromotionSetBindingImpl.
   */
  @NonNull
  public final ImageButton incrementButton;

  /**
   * Shows the view model's total formatted with the label_sign_thb string, refreshed only when the
   * view model is replaced or all bindings are invalidated.
   */
  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView priceUnitLabel;

  @NonNull
  public final TextView productTypeTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView productNameTextView;

  /**
   * Shows the observed cart count as text, or null when the count LiveData holds no value.
   */
  @NonNull
  public final TextView cartCountTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Shows the value of the view model's price LiveData, which is observed and updates on each
   * change.
   */
  @NonNull
  public final TextView totalPriceTextView;

  /**
   * Written by setViewModel in PromotionSetBindingImpl and read there at bind and click time; may
   * be null.
   */
  protected PromotionSetViewModel viewModel;

  /**
   * Only the views kept as fields are stored; the argument order must match the casts in
   * PromotionSetBindingImpl's private constructor.
   */
  protected PromotionSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addToCartLayout, TextView addToCartTextView, View bottomDivider,
      ImageButton closeButton, ImageView productImage, ImageButton minusImageButton,
      ImageButton incrementButton, TextView priceTextView, TextView priceUnitLabel,
      TextView productTypeTextView, TextView descriptionTextView, TextView productNameTextView,
      TextView cartCountTextView, RecyclerView recyclerView, ConstraintLayout rootLayout,
      NestedScrollView scrollView, TextView totalPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartLayout = addToCartLayout;
    this.closeButton = closeButton;
    this.productImage = productImage;
    this.minusImageButton = minusImageButton;
    this.incrementButton = incrementButton;
    this.priceTextView = priceTextView;
    this.priceUnitLabel = priceUnitLabel;
    this.productTypeTextView = productTypeTextView;
    this.descriptionTextView = descriptionTextView;
    this.productNameTextView = productNameTextView;
    this.cartCountTextView = cartCountTextView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.totalPriceTextView = totalPriceTextView;
  }

  public abstract void setViewModel(@Nullable PromotionSetViewModel viewModel);

  @Nullable
  public PromotionSetViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PromotionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_promotion_set, root, attachToRoot, component);
  }
}
