/*
 * Abstract data-binding holder for the sign-up confirm-detail fragment. It exposes four input
 * fields with their layouts, a terms checkbox, an error text and a confirm button, plus a view
 * model variable that a subclass binds. The static inflate methods create the concrete binding
 * from fragment_sign_up_confirm_detail via ViewDataBinding.inflateInternal and cast it to this
 * type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.confirmdetail.SignUpConfirmDetailViewModel;

@SuppressWarnings("unchecked")
public abstract class SignUpConfirmDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextInputEditText firstInputEditText;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputEditText fourthInputEditText;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final TextInputEditText secondInputEditText;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputEditText thirdInputEditText;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final CheckBox termsCheckBox;

    /**
     * Starts null, and this class declares no getter for it.
     */
    protected SignUpConfirmDetailViewModel viewModel;

    /**
     * Fourteen views arrive by position: the first to third inputs, then the checkbox, then the
     * fourth input and the rest. A subclass must keep this exact order.
     */
    protected SignUpConfirmDetailBinding(Object component, View root, int flag,
            Button confirmButton, TextInputEditText firstInputEditText,
            TextInputLayout firstInputLayout, TextInputEditText secondInputEditText,
            TextInputLayout secondInputLayout, TextInputEditText thirdInputEditText,
            TextInputLayout thirdInputLayout, CheckBox termsCheckBox,
            TextInputEditText fourthInputEditText, TextInputLayout fourthInputLayout,
            TextView errorTextView, TextView phoneNumberTextView,
            TextView titleTextView, ImageView backImageView) {
        super(component, root, flag);
        this.confirmButton = confirmButton;
        this.firstInputEditText = firstInputEditText;
        this.firstInputLayout = firstInputLayout;
        this.secondInputEditText = secondInputEditText;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputEditText = thirdInputEditText;
        this.thirdInputLayout = thirdInputLayout;
        this.termsCheckBox = termsCheckBox;
        this.fourthInputEditText = fourthInputEditText;
        this.fourthInputLayout = fourthInputLayout;
        this.errorTextView = errorTextView;
    }

    /**
     * Accepts null, and what binding a model triggers is left to the subclass.
     */
    public abstract void setViewModel(@Nullable SignUpConfirmDetailViewModel viewModel);

    @NonNull
    public static SignUpConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Uses DataBindingUtil's default component, which may be null when none was set.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignUpConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The cast holds only if this layout inflates to a SignUpConfirmDetailBinding. With
        // attachToParent true and a non-null container, the root is added to that container.
        return (SignUpConfirmDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_confirm_detail, container, attachToParent, component);
    }
}
