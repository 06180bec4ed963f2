/*
 * Exposes the views of the OTP verification layout as typed fields, together with the root
 * ConstraintLayout. These are four digit boxes, the hiddenInput field, the timer, error, progress
 * and message views, a resend button and two view groups. A concrete subclass binds them to an
 * OtpVerificationViewModel passed through setViewModel. The static inflate methods inflate
 * fragment_otp_verification through the data binding library and return the binding it creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.otpverification.OtpVerificationViewModel;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class OtpVerificationBinding extends ViewDataBinding {
  public final TextView messageView;

  public final Button resendButton;

  // A ConstraintLayout Group applies its visibility to every view it references, so changing
  // otpGroup or contentGroup shows or hides their members together.
  public final Group otpGroup;

  public final TextView timerView;

  public final TextView errorView;

  public final ProgressBar progressBar;

  public final TextInputEditText otpDigit1;

  public final TextInputEditText otpDigit2;

  public final TextInputEditText otpDigit3;

  public final TextInputEditText otpDigit4;

  @NonNull
  public final ConstraintLayout rootLayout;

  public final TextView subtitleView;

  public final Group contentGroup;

  public final TextView titleView;

  public final EditText hiddenInput;

  // Null until a view model is assigned, which is the default for an object field.
  protected OtpVerificationViewModel viewModel;

  protected OtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView, Button resendButton, Group otpGroup, TextView sharedOtpDigit,
      TextView sharedOtpDigit2, TextView timerView, TextView errorView, ProgressBar progressBar,
      TextInputEditText otpDigit1, TextInputEditText otpDigit2, TextInputEditText otpDigit3,
      TextInputEditText otpDigit4, ConstraintLayout rootLayout, TextView sharedOtpDigit3,
      ImageView sharedIcon, TextView sharedOtpDigit4, TextView subtitleView, Group contentGroup,
      TextView sharedOtpDigit5, TextView titleView, EditText hiddenInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.resendButton = resendButton;
    this.otpGroup = otpGroup;
    this.timerView = timerView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.contentGroup = contentGroup;
    this.titleView = titleView;
    this.hiddenInput = hiddenInput;
  }

  public abstract void setViewModel(@Nullable OtpVerificationViewModel viewModel);

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered through DataBindingUtil.setDefaultComponent, or null
    // if none was registered.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpVerificationBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; the returned binding is the one
    // the library creates for fragment_otp_verification.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_otp_verification, root, attachToRoot, bindingComponent);
  }
}
