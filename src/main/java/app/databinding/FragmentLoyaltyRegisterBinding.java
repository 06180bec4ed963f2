/*
 * Declares the data-binding class for the loyalty registration layout. The constructor receives
 * ten views and keeps five of them: the loyalty image, the register button, the title, the
 * progress bar and the description. inflate forwards the default binding component to
 * inflateWithBinder, which inflates fragment_loyalty_register and returns its binding.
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

import com.minorfoodgroup.one1112.one.R;

public abstract class FragmentLoyaltyRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loyaltyImage;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * The first image view, the subtitle, both guidelines and cancelButton (declared as a TextView)
   * are not stored. Code that needs them must find them from the root view.
   */
  protected FragmentLoyaltyRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView loyaltyImage, Button registerButton,
      TextView subtitleTextView, Guideline guideline, TextView titleTextView,
      ProgressBar progressBar, Guideline guideline2, TextView descriptionTextView,
      TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyImage = loyaltyImage;
    this.registerButton = registerButton;
    this.titleTextView = titleTextView;
    this.progressBar = progressBar;
    this.descriptionTextView = descriptionTextView;
  }

  @NonNull
  public static FragmentLoyaltyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithBinder(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyRegisterBinding inflateWithBinder(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // root and attachToRoot go straight to ViewDataBinding, so this class adds no attaching rules
    // of its own.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_register, root, attachToRoot, _bindingComponent);
  }
}
