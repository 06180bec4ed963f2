/*
 * Abstract data-binding base for a sign-in layout with email and password fields, a sign-in
 * button, a card, a title and a forgotten-password text. It stores those view references and a
 * SignInViewModel slot that the implementing class sets through setViewModel. Inflation is routed
 * through ViewDataBinding.inflateInternal, either with the default component or with one the
 * caller supplies.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlenia.android.authentication.ui.signin.SignInViewModel;

public abstract class FragmentSignIn2Binding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialCardView signInCard;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView forgetPasswordText;

  /**
   * Null until the implementation's setViewModel stores a model. Only subclasses can write it.
   */
  protected SignInViewModel viewModel;

  /**
   * Several views passed in are not stored: signInSubtitle, both dividers, signInText, mainLayout,
   * logo and noAccountText. Only eight views become fields.
   */
  protected FragmentSignIn2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailInput, TextInputLayout emailLayout, MaterialCardView signInCard,
      TextView signInTitle, TextView signInSubtitle, View emailLayoutDivider,
      TextInputEditText passwordInput, TextInputLayout passwordLayout, View passwordLayoutDivider,
      Button signInButton, TextView signInText, ConstraintLayout mainLayout, ImageView logo,
      TextView noAccountText, TextView forgetPasswordText) {
    // The base class keeps the root and component and sizes its observable-field tracking from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.signInCard = signInCard;
    this.signInTitle = signInTitle;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.signInButton = signInButton;
    this.forgetPasswordText = forgetPasswordText;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @NonNull
  public static FragmentSignIn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so a component set globally applies here
    // without being passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignIn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here decides which implementation inflateInternal instantiates.
    // With attachToRoot true, root receives the inflated view.
    return ViewDataBinding.<FragmentSignIn2Binding>inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.fragment_sign_in_2, root, attachToRoot, component);
  }
}
