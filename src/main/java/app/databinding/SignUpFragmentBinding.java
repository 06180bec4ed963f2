/*
 * Abstract binding for R.layout.fragment_sign_up_2, a sign-up form. It keeps the email and
 * password inputs with their layouts, the form card, terms checkbox, error text, submit button and
 * a login text view in public fields. A subclass passes the layout's views to the constructor and
 * implements setViewModel to attach a SignUpViewModel, with the protected mViewModel field
 * available for it. The inflate overloads build the binding through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.signup.SignUpViewModel;

public abstract class SignUpFragmentBinding extends ViewDataBinding {

    /**
     * Protected, so subclasses and classes in this package can reach it; this class never assigns
     * it and declares no getter.
     */
    protected com.lanlenia.android.authentication.ui.signup.SignUpViewModel mViewModel;

    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final MaterialCardView formCard;

    @NonNull
    public final CheckBox termsCheckBox;


    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView errorText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView loginText;


    /**
     * Sixteen view arguments arrive in a fixed order and nine are stored below. guestText,
     * spacerView, footerSpacer, rootContainer, logoImage, titleText and the loginText parameter
     * are not kept.
     */
    protected SignUpFragmentBinding(Object component, @NonNull View root, int localFieldCount, @NonNull TextInputEditText emailEditText,
                                    @NonNull TextInputLayout emailLayout, @NonNull MaterialCardView formCard, @NonNull TextView guestText,
                                    @NonNull CheckBox termsCheckBox, @NonNull View spacerView, @NonNull TextInputEditText passwordEditText,
                                    @NonNull TextInputLayout passwordTextLayout, @NonNull TextView errorText, @NonNull View footerSpacer,
                                    @NonNull Button submitButton, @NonNull TextView loginText, @NonNull ConstraintLayout rootContainer,
                                    @NonNull ImageView logoImage, @NonNull TextView titleText, @NonNull TextView signInText) {
        super(component, root, localFieldCount);
        this.emailInput = emailEditText;
        this.emailLayout = emailLayout;
        this.formCard = formCard;
        this.termsCheckBox = termsCheckBox;
        this.passwordInput = passwordEditText;
        this.passwordLayout = passwordTextLayout;
        this.errorText = errorText;
        this.submitButton = submitButton;
        // The loginText field is filled from signInText, the last argument, not from the parameter
        // named loginText.
        this.loginText = signInText;


    }

    @NonNull
    public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_sign_up_2 under the given component. The cast throws ClassCastException if
     * that layout's registered binding is another type.
     */
    @NonNull
    @Deprecated
    public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SignUpFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_2, root, attachToRoot, component);
    }

    /**
     * Abstract: storing and binding the model is left to the subclass.
     */
    public abstract void setViewModel(@Nullable com.lanlenia.android.authentication.ui.signup.SignUpViewModel viewModel);
}
