/*
 * Declares the data-binding class for the balance layout. It keeps the balance text, the primary
 * and secondary buttons, and a bindable MoreViewModel. getViewModel returns whatever mViewModel
 * currently holds, and storing the view model is left to the abstract setViewModel. inflate passes
 * the default binding component to inflateWithBinder, which inflates fragment_rr_balance.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.more.MoreViewModel;

public abstract class FragmentRrBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @Bindable
  protected MoreViewModel mViewModel;

  /**
   * Both image views, the icon label and the guideline are accepted but not kept, so only the
   * balance text and the two buttons are fields.
   */
  protected FragmentRrBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView2, TextView iconLabel, Guideline guideline,
      TextView balanceTextView, Button primaryButton, Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceTextView = balanceTextView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  /**
   * Returns null until a view model has been stored in mViewModel.
   */
  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRrBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithBinder(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRrBalanceBinding inflateWithBinder(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The parent and attach flag are passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rr_balance, root, attachToRoot, _bindingComponent);
  }
}
