/*
 * Wraps the password-reset layout without data binding. inflate builds the view tree, then bind
 * looks up eight children by id and fails fast, naming the first one that is absent. Only the
 * root, the two password fields and the next button are kept. The other five views are checked for
 * presence and then dropped. All fields are final and set once in the private constructor, so an
 * instance always refers to the views of a single inflation.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final Button nextButton;

  /**
   * Receives all eight looked-up views but stores only three of them plus the root.
   */
  private ResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordTextInputLayout,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputLayout newPasswordTextInputLayout, @NonNull Button nextButton,
      @NonNull TextView passwordNoticeTextView, @NonNull TextView signUpForgetPasswordTitleTextView,
      @NonNull ImageView signUpLogoImageView) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so root is always the inflated view rather than the
    // parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_reset_password2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null decides the reported name; if the next
      // button is missing but the four earlier views exist, id holds the next button's id at the
      // break.
      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextInputLayout;
      TextInputLayout confirmPasswordTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInputLayout;
      TextInputLayout newPasswordTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordNoticeTextView;
      TextView passwordNoticeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordNoticeTextView == null) {
        break missingId;
      }

      id = R.id.signUpForgetPasswordTitleTextView;
      TextView signUpForgetPasswordTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signUpForgetPasswordTitleTextView == null) {
        break missingId;
      }

      id = R.id.signUpLogoImageView;
      ImageView signUpLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (signUpLogoImageView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ResetPasswordBinding((ConstraintLayout) rootView, confirmPasswordEditText,
          confirmPasswordTextInputLayout, newPasswordEditText, newPasswordTextInputLayout,
          nextButton, passwordNoticeTextView, signUpForgetPasswordTitleTextView,
          signUpLogoImageView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a message that ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
