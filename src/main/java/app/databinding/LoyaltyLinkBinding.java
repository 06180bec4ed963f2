/*
 * Declares the view handles for the fragment_loyalty_link layout, which LoyaltyLinkBindingImpl
 * fills from its mapped view array. Twelve views reach the constructor, but only the back icon,
 * confirm button, not-now label, phone number value and progress bar are kept as fields; the
 * artwork, guidelines, title, description and phone section are dropped after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.minorfoodgroup.one1112.one.R;

public abstract class LoyaltyLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView labelNotNow;

  @NonNull
  public final TextView phoneNoValue;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order must match the casts in LoyaltyLinkBindingImpl, which passes each slot of its
   * bindings array into the matching position.
   */
  protected LoyaltyLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView artworkImage, ImageView backIcon, Button confirmButton, TextView descriptionText,
      Guideline endGuideline, TextView labelNotNow, TextView phoneNoTitle, TextView phoneNoValue,
      MaterialCardView phoneSection, ProgressBar progressBar, Guideline startGuideline,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.confirmButton = confirmButton;
    this.labelNotNow = labelNotNow;
    this.phoneNoValue = phoneNoValue;
    this.progressBar = progressBar;
  }

  /**
   * Falls through to the four-argument inflate with the default binding component.
   */
  @NonNull
  public static LoyaltyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given component; the layout resource is fixed.
   */
  @NonNull
  @Deprecated
  public static LoyaltyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_link, root, attachToRoot, component);
  }
}
