/*
 * Gives typed access to the views of the account screen's scrolling layout. inflate builds the
 * tree from the fragment_account layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order and throws on the first one that is absent, so a returned binding
 * never holds a null field. Callers then read the public final fields or getRoot, and the binding
 * does no further work after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView only after every child is found, so a root of another type
   * fails late with ClassCastException.
   */
  private final ScrollView rootView;

  public final RelativeLayout connectFacebookLayout;

  public final TextInputEditText currentPasswordEditText;

  public final ImageView currentPasswordEditTextToggleIcon;

  public final TextView deleteAccount;

  public final TextInputEditText emailEditText;

  public final TextInputEditText lastNameEditText;

  public final TextInputEditText nameEditText;

  public final TextInputEditText newPasswordEditText;

  public final ImageView newPasswordEditTextToggleIcon;

  public final Switch optInSwitch;

  public final TextInputEditText phoneNumberEditText;

  public final Button signOutButton;

  public final LinearLayout socialAccountsLayout;

  /**
   * Private so that an instance comes only from bind, after its null checks; it keeps only the
   * views that the binding exposes as public fields.
   */
  private FragmentAccountBinding(ScrollView rootView, RelativeLayout connectFacebookLayout,
      TextInputEditText currentPasswordEditText, ImageView currentPasswordEditTextToggleIcon,
      TextInputLayout currentPasswordTextInputLayout, TextView deleteAccount,
      TextInputEditText emailEditText, ImageView facebookIconImageView,
      TextInputEditText lastNameEditText, TextInputEditText nameEditText,
      TextInputEditText newPasswordEditText, ImageView newPasswordEditTextToggleIcon,
      TextInputLayout newPasswordTextInputLayout, RelativeLayout offerTextLayout,
      Switch optInSwitch, TextInputEditText phoneNumberEditText, Button signOutButton,
      LinearLayout socialAccountsLayout) {
    this.rootView = rootView;
    this.connectFacebookLayout = connectFacebookLayout;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordEditTextToggleIcon = currentPasswordEditTextToggleIcon;
    this.deleteAccount = deleteAccount;
    this.emailEditText = emailEditText;
    this.lastNameEditText = lastNameEditText;
    this.nameEditText = nameEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordEditTextToggleIcon = newPasswordEditTextToggleIcon;
    this.optInSwitch = optInSwitch;
    this.phoneNumberEditText = phoneNumberEditText;
    this.signOutButton = signOutButton;
    this.socialAccountsLayout = socialAccountsLayout;
  }

  /**
   * Returns the root that bind was given, typed as the ScrollView it was cast to rather than as a
   * plain View.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  public static FragmentAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false still builds layout params for that parent.
    // Attaching is done separately below so that bind always receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAccountBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup below breaks out of this labelled block on the first null and skips the
    // constructor. For example, if emailEditText is absent, id still holds R.id.emailEditText when
    // control reaches the exception, and the later views are never searched.
    missingId: {
      id = R.id.connectFacebookLayout;
      RelativeLayout connectFacebookLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (connectFacebookLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditText;
      TextInputEditText currentPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditTextToggleIcon;
      ImageView currentPasswordEditTextToggleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditTextToggleIcon == null) {
        break missingId;
      }

      // This view, like facebookIconImageView, newPasswordTextInputLayout and offerTextLayout,
      // must exist for bind to succeed, even though the binding keeps no field for it.
      id = R.id.currentPasswordTextInputLayout;
      TextInputLayout currentPasswordTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.facebookIconImageView;
      ImageView facebookIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebookIconImageView == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordEditTextToggleIcon;
      ImageView newPasswordEditTextToggleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditTextToggleIcon == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInputLayout;
      TextInputLayout newPasswordTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.offerTextLayout;
      RelativeLayout offerTextLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (offerTextLayout == null) {
        break missingId;
      }

      // This is the framework android.widget.Switch, so the view with this id must be that class
      // or a subclass for the cast to pass.
      id = R.id.optInSwitch;
      Switch optInSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (optInSwitch == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      Button signOutButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.socialAccountsLayout;
      LinearLayout socialAccountsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountsLayout == null) {
        break missingId;
      }

      // Every reference passed here is non-null, because each lookup above breaks out of the block
      // on null.
      return new FragmentAccountBinding((ScrollView) rootView, connectFacebookLayout,
          currentPasswordEditText, currentPasswordEditTextToggleIcon, currentPasswordTextInputLayout,
          deleteAccount, emailEditText, facebookIconImageView, lastNameEditText, nameEditText,
          newPasswordEditText, newPasswordEditTextToggleIcon, newPasswordTextInputLayout,
          offerTextLayout, optInSwitch, phoneNumberEditText, signOutButton, socialAccountsLayout);
    }
    // getResourceName turns the numeric id into a readable name for the message. The thrown type
    // is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
