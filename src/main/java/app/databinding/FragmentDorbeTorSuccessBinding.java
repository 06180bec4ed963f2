/*
 * Declares the data-binding type for the fragment_true_money_success layout, exposing the action
 * button and a view model slot. The static inflate methods go through
 * ViewDataBinding.inflateInternal, which creates the concrete generated subclass for that layout,
 * and that subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.truemoneypayment.ui.success.DorbeTorSuccessViewModel;

public abstract class FragmentDorbeTorSuccessBinding extends ViewDataBinding {
  public final Button actionButton;

  protected DorbeTorSuccessViewModel mViewModel;

  protected FragmentDorbeTorSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderNumber, Button actionButton, ImageView successIcon,
      TextView title) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(DorbeTorSuccessViewModel viewModel);

  public static FragmentDorbeTorSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil; the four-argument overload lets a
    // caller pass its own component instead.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDorbeTorSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object _bindingComponent) {
    return (FragmentDorbeTorSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_true_money_success, parent, attachToParent, _bindingComponent);
  }
}
