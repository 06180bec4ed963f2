/*
 * Abstract data-binding holder for the forgot-password screen. It exposes the email input field,
 * its TextInputLayout and the submit button, and holds the ForgetPasswordViewModel for the layout.
 * Callers obtain it through the static inflate methods and hand it a model through setViewModel,
 * which the concrete subclass implements.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordViewModel;

public abstract class SignUpForgetPasswordBinding extends ViewDataBinding {
  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final TextInputEditText emailEditText;

  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final TextInputLayout emailLayout;

  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final Button submitButton;

  @Bindable
  protected ForgetPasswordViewModel mViewModel;

  protected SignUpForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailEditText, TextInputLayout emailLayout, Button submitButton,
      TextView textView, TextView titleTextView, ImageView imageView) {
    // The first three arguments go to ViewDataBinding; the views that follow were found in the
    // layout by the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.submitButton = submitButton;
  }

  /**
   * Implemented by the concrete subclass. The annotation allows null, so clearing the model is a
   * valid call.
   */
  public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  @NonNull
  public static SignUpForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated screen is added to root. The cast holds only if the
    // layout's binding class is this type or a subclass of it.
    return (SignUpForgetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_forget_password, root, attachToRoot, component)
    ;
  }
}
