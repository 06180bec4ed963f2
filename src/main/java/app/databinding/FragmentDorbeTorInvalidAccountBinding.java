/*
 * Abstract binding for the invalid-account fragment layout. It exposes the confirm and cancel
 * buttons and a protected view model field whose setter is left abstract. Inflation goes through
 * the data binding library with the default component and the fragment_true_money_invalid_account
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.truemoneypayment.ui.invalidaccount.DorbeTorInvalidAccountViewModel;

public abstract class FragmentDorbeTorInvalidAccountBinding extends ViewDataBinding {

  public final Button confirmButton;
  public final Button cancelButton;
  /**
   * Nothing in this class assigns this field, so it stays null unless a subclass's setViewModel
   * stores it.
   */
  protected DorbeTorInvalidAccountViewModel viewModel;

  protected FragmentDorbeTorInvalidAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, Button cancelButton, TextView messageText,
      ImageView icon, TextView descriptionText
  ) {
    // The message text, icon and description text are passed in with the buttons, but only the two
    // buttons are assigned to fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setViewModel(DorbeTorInvalidAccountViewModel viewModel);

  public static FragmentDorbeTorInvalidAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, and the root is then left unattached.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDorbeTorInvalidAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (FragmentDorbeTorInvalidAccountBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_true_money_invalid_account, parent, attachToParent, component);
  }

}
