/*
 * Declares the data-binding class for the insufficient-fund screen, which is inflated from
 * fragment_true_money_insufficient_fund. It keeps only the confirm button as a field and holds a
 * bindable view model. Storing the view model is left to the abstract setViewModel. Callers use
 * inflate, which forwards the default binding component to inflateWithBinder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.truemoneypayment.ui.insufficientfund.DorbeTorInsufficientFundViewModel;

public abstract class FragmentDorbeTorInsufficientFundBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  /**
   * The layout's view model variable, marked Bindable. This class has no getter for it, so only
   * subclasses can read it.
   */
  @Bindable
  protected DorbeTorInsufficientFundViewModel mViewModel;

  /**
   * Only confirmButton is kept; the description label, the image view and the imageView2 text view
   * are dropped.
   */
  protected FragmentDorbeTorInsufficientFundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, TextView descriptionLabel, ImageView imageView,
      TextView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable DorbeTorInsufficientFundViewModel viewModel);

  @NonNull
  public static FragmentDorbeTorInsufficientFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithBinder(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDorbeTorInsufficientFundBinding inflateWithBinder(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object _bindingComponent) {
    // The layout resource differs from the class name, so renaming either one means updating this
    // reference.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_true_money_insufficient_fund, root, attachToRoot, _bindingComponent);
  }
}
