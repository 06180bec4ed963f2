/*
 * Binds the fragment_sign_up_welcome layout with plain view binding, not data binding: no
 * variables or rebinds, only lookups done once. inflate creates the view tree and hands it to
 * bind, which finds every required child by id and throws if any is missing; only the name fields,
 * their layouts and the next button are kept, with the root reachable through getRoot.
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

public final class SignUpWelcomeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's root, cast by bind from the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final Button nextButton;

  /**
   * The title, description and logo views are required by bind but are not stored.
   */
  private SignUpWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameLayout,
      @NonNull Button nextButton, @NonNull TextView signUpDetailDescriptionTextView,
      @NonNull TextView signUpDetailTitleTextView, @NonNull ImageView signUpLogoImageView) {
    this.rootView = rootView;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLayout = lastNameLayout;
    this.nextButton = nextButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static SignUpWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned view is the layout's own root rather
   * than parent, then attaches it by hand if asked. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static SignUpWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its id, so a failed check leaves the labelled block with the missing
   * view's id still set. Checks run in a fixed order and the first missing view is reported by
   * resource name in a NullPointerException. The root must be a ConstraintLayout, or the cast at
   * construction fails.
   */
  @NonNull
  public static SignUpWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameTextInputLayout;
      TextInputLayout firstNameLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameTextInputLayout;
      TextInputLayout lastNameLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.signUpDetailDescriptionTextView;
      TextView signUpDetailDescriptionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signUpDetailDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.signUpDetailTitleTextView;
      TextView signUpDetailTitleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signUpDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.signUpLogoImageView;
      ImageView signUpLogoImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signUpLogoImageView == null) {
        break missingId;
      }

      return new SignUpWelcomeBinding((ConstraintLayout) rootView, firstNameEditText,
          firstNameLayout, lastNameEditText, lastNameLayout, nextButton,
          signUpDetailDescriptionTextView, signUpDetailTitleTextView, signUpLogoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
