/*
 * Declares the data-binding base for the sign-up password screen. It exposes the password field,
 * the confirm-password field and the submit button, with a nullable SignUpViewModel slot set
 * through setViewModel. inflate builds it from R.layout.fragment_sign_up_password through the data
 * binding library, using the default component unless one is given.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.signup.SignUpViewModel;

public abstract class FragmentSignUpPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText confirmPasswordEditText;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final Button submitButton;
    @Nullable
    protected SignUpViewModel viewModel;

    /**
     * Of the nine views passed after the root, only three are kept. The layouts, dialog button,
     * title, message and logo are accepted but not stored. The order matters: the password field
     * comes first, the submit button third and the confirm field fourth, and swapping the two
     * TextInputEditText arguments would still compile.
     */
    protected FragmentSignUpPasswordBinding(@Nullable final Object o, @NonNull final View view, final int i, @NonNull final TextInputEditText passwordEditText, @NonNull final TextInputLayout confirmPasswordText, @NonNull final Button submitButton, @NonNull final TextInputEditText confirmPasswordEditText, @NonNull final TextView dialogButton, @NonNull final TextInputLayout textInputLayout, @NonNull final TextView title, @NonNull final TextView message, @NonNull final ImageView signUpPasswordLogoImageView) {
        super(o, view, i);
        this.passwordEditText = passwordEditText;
        this.submitButton = submitButton;
        this.confirmPasswordEditText = confirmPasswordEditText;
    }

    /**
     * Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component.
     */
    @NonNull
    public static FragmentSignUpPasswordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignUpPasswordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // o is the binding component and b decides whether the inflated view is attached to
        // viewGroup. The result is cast to this type.
        return (FragmentSignUpPasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sign_up_password, viewGroup, b, o);
    }

    /**
     * Accepts null; the model is kept in the protected viewModel field by implementers.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);
}
