/*
 * Declares the view references and the view-model slot for the phone-number entry screen, plus
 * factories that inflate fragment_true_money_phone_number. A concrete subclass implements
 * setViewModel. Both inflate overloads reach ViewDataBinding.inflateInternal; the shorter one
 * supplies DataBindingUtil's default component. The title, phone-number field, container and next
 * button are public final fields that are set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.truemoneypayment.ui.phonenumber.PhoneNumberViewModel;

/**
 * Base for the DorbeTor phone-number screen binding. Its view model is held in mViewModel and set
 * through setViewModel.
 */
public abstract class AbstractPhoneNumberBinding extends ViewDataBinding {
      public final TextView titleText;
      public final com.google.android.material.textfield.TextInputEditText phoneNumberEditText;
      public final android.widget.FrameLayout containerLayout;
      public final android.widget.Button nextButton;

      protected PhoneNumberViewModel mViewModel;

      public abstract void setViewModel(PhoneNumberViewModel viewModel);

    protected AbstractPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView descriptionText
        , android.widget.TextView errorText
        , com.google.android.material.textfield.TextInputEditText phoneNumberEditText
        , com.google.android.material.textfield.TextInputLayout phoneNumberLayout
        , android.widget.ProgressBar progressBar
        , android.widget.FrameLayout containerLayout
        , android.widget.Button nextButton
        , android.widget.ImageView logoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.titleText = titleText;
            this.phoneNumberEditText = phoneNumberEditText;
            this.containerLayout = containerLayout;
            this.nextButton = nextButton;
    }
    
    /**
     * Pass attachToRoot false when the caller returns the root from a fragment's onCreateView,
     * because the fragment manager attaches that view itself.
     */
    public static AbstractPhoneNumberBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static AbstractPhoneNumberBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final Object bindingComponent) {
        // The cast holds only while this layout is bound to a subclass of this type.
        return (AbstractPhoneNumberBinding) ViewDataBinding.inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.fragment_true_money_phone_number,
                    root, attachToRoot, bindingComponent);
    }
}
