/*
 * Abstract data-binding base for an address list item. It exposes the item's root
 * ConstraintLayout, three image views and three text views. The implementing class supplies the
 * views from a mapped bindings array. Inflation uses ViewDataBinding.inflateInternal, with the
 * default component or a caller-supplied one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddressBinding extends ViewDataBinding {
  /**
   * Holds the layout's outermost view. ItemAddressBindingImpl passes bindings[0] here and clears
   * its tag.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivAddressStatus;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final ImageView ivIconAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvNameAddress;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * vLine is accepted but not kept, so the separator view has no field.
   */
  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView ivAddressStatus, ImageView ivEditAddress,
      ImageView ivIconAddress, TextView tvAddressDetail, TextView tvNameAddress,
      TextView tvPhoneNumber, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivAddressStatus = ivAddressStatus;
    this.ivEditAddress = ivEditAddress;
    this.ivIconAddress = ivIconAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvNameAddress = tvNameAddress;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the item is added to the given parent. This is usually left false
    // for list items that an adapter attaches itself.
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.item_address, root, attachToRoot, component);
  }
}
