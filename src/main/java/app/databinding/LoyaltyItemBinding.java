/*
 * Abstract data-binding holder for the loyalty list item. It exposes two image views, the
 * MaterialCardView and the title text, and its static inflate methods build the concrete subclass
 * for that layout through ViewDataBinding.inflateInternal.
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

import com.google.android.material.card.MaterialCardView;
import com.minorfoodgroup.one1112.one.R;

public abstract class LoyaltyItemBinding extends ViewDataBinding {
  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final ImageView iconImageView;

  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final ImageView logoImageView;

  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final MaterialCardView cardView;

  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final TextView titleTextView;

  /**
   * The concrete subclass passes views it located in the layout; they are stored as given, in
   * argument order.
   */
  protected LoyaltyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageView, ImageView logoImageView, MaterialCardView cardView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.logoImageView = logoImageView;
    this.cardView = cardView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent set through DataBindingUtil, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the inflated item is added to root. The
    // returned binding still refers to the item's own views.
    return (LoyaltyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_item, root, attachToRoot, component)
    ;
  }
}
