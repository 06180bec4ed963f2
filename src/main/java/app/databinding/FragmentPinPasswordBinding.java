/*
 * Abstract data-binding base for a PIN entry layout with four PIN inputs, a hidden input, a submit
 * button and two text views. It holds the view references plus a ForgetPasswordViewModel slot that
 * an implementing class fills through setViewModel. The static inflate methods go through
 * ViewDataBinding.inflateInternal, which selects the implementation registered for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordViewModel;

public abstract class FragmentPinPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText pinInput1;

  @NonNull
  public final TextInputEditText pinInput2;

  @NonNull
  public final TextInputEditText pinInput3;

  @NonNull
  public final TextInputEditText pinInput4;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final EditText hiddenPinInput;

  /**
   * Written only through setViewModel in the implementation. It is null until that call.
   */
  protected ForgetPasswordViewModel viewModel;

  /**
   * ivPinNumber, pinNumberDescription and labelTextView are accepted but not stored, so callers
   * cannot reach them through this binding.
   */
  protected FragmentPinPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextInputEditText pinInput1, TextInputEditText pinInput2,
      TextInputEditText pinInput3, TextInputEditText pinInput4, ConstraintLayout rootLayout,
      TextView titleTextView, ImageView ivPinNumber, TextView pinNumberDescription,
      TextView labelTextView, TextView descriptionTextView, EditText hiddenPinInput) {
    // _localFieldCount tells the base class how many observable-field slots to reserve for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.pinInput1 = pinInput1;
    this.pinInput2 = pinInput2;
    this.pinInput3 = pinInput3;
    this.pinInput4 = pinInput4;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.hiddenPinInput = hiddenPinInput;
  }

  public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  @NonNull
  public static FragmentPinPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered on DataBindingUtil, which may be null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The returned binding still
    // refers to the layout's own views rather than to root.
    return ViewDataBinding.<FragmentPinPasswordBinding>inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.fragment_pin_password, root, attachToRoot, component);
  }
}
