/*
 * Binds the sign-up form to a SignUpViewModel in both directions. Email, phone and an opt-in flag
 * flow from LiveData into two text inputs and a checkbox, and three InverseBindingListeners write
 * edits back into those LiveData; a fourth observable, getContactInfoValid, drives submitButton's
 * enabled state. Changes only set bits in mDirtyFlags. executeBindings snapshots those bits,
 * re-reads and re-registers each affected observable, and then updates the matching views. Three
 * clickable views route through BindingClickListener to onClick, which calls a model method chosen
 * by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.signup.SignUpViewModel;

public class SignUpBinding extends SignUpFragmentBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 7–16 with views that have no expressions; slots 0–6 are the tagged
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.signUpLogoImageView, 7);
        sViewsWithIds.put(R.id.signUpTitleTextView, 8);
        sViewsWithIds.put(R.id.signUpDescriptionTextView, 9);
        sViewsWithIds.put(R.id.signUpFormLayout, 10);
        sViewsWithIds.put(R.id.emailTextInputLayout, 11);
        sViewsWithIds.put(R.id.phoneTextInputLayout, 12);
        sViewsWithIds.put(R.id.privacyAndTcTextView, 13);
        sViewsWithIds.put(R.id.p_separator, 14);
        sViewsWithIds.put(R.id.label_or, 15);
        sViewsWithIds.put(R.id.s_separator, 16);
    }
    // views
    private final ScrollView mScrollView;
    // listeners
    private final View.OnClickListener mCallbackSubmit;
    /**
     * Built in the constructor with source ids 3 (mCallbackSubmit), 1 (mCallbackSignIn) and 2
     * (mCallbackClose); executeBindings attaches them to formCard, loginText and submitButton
     * respectively.
     */
    private final View.OnClickListener mCallbackSignIn;
    private final View.OnClickListener mCallbackClose;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mEmailTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in emailInput and copies the text into the model's email
        // LiveData; a null model or LiveData drops the edit. The resulting rebind calls setText,
        // which leaves the field alone when its contents already match, so the round trip stops
        // there.
        @Override
        public void onChange() {
            String emailInputGetText = TextViewBindingAdapter.getTextString(emailInput);
            SignUpViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                    androidx.lifecycle.MutableLiveData<String> viewModelEmail = viewModel.getEmail();
                        if ((viewModelEmail) != (null)) {
                            viewModelEmail.setValue(emailInputGetText);
                        }
                }
        }
    };
    private androidx.databinding.InverseBindingListener mAcceptTermsListener = new androidx.databinding.InverseBindingListener() {

        // Copies termsCheckBox's checked state into getOffersOptIn; the rebind that follows calls
        // setChecked, which only touches the box when its state differs.
        @Override
        public void onChange() {
            // is viewModel.AcceptTerms
            boolean acceptTerms = termsCheckBox.isChecked();
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                androidx.lifecycle.MutableLiveData<Boolean> viewModelAcceptTerms = viewModel.getOffersOptIn();

                if ((viewModelAcceptTerms) != (null)) {

                    viewModelAcceptTerms.setValue((acceptTerms));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mPhoneTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Reads passwordInput's text into the model's getPhone LiveData, the same observable that
        // executeBindings writes back into passwordInput.
        @Override
        public void onChange() {
            String passwordInputGetText = TextViewBindingAdapter.getTextString(passwordInput);
            SignUpViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                    androidx.lifecycle.MutableLiveData<String> viewModelPhone = viewModel.getPhone();
                        if ((viewModelPhone) != (null)) {
                            viewModelPhone.setValue(passwordInputGetText);
                        }
                }
        }
    };

    // runtime
    private long mDirtyFlags = -1L;

    public SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17,
                sIncludes, sViewsWithIds));
    }

    private SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields match the four LiveData registrations, 0–3, that executeBindings
        // makes.
        super(bindingComponent, root, 4
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.CheckBox) bindings[4]
                , (View) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (View) bindings[16]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
        );
        this.emailInput.setTag(null);
        this.formCard.setTag(null);
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.termsCheckBox.setTag(null);
        this.passwordInput.setTag(null);
        this.submitButton.setTag(null);
        this.loginText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackSubmit = new BindingClickListener(this, 3);
        mCallbackSignIn = new BindingClickListener(this, 1);
        mCallbackClose = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, but every per-field mask in executeBindings includes 0x20, so a
                // full refresh re-reads all four observables and reattaches listeners and
                // watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x20 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SignUpViewModel ViewModel) {
        // Bit 0x10 is in every per-field mask, so a new model, or null, makes each LiveData be
        // re-read and re-registered against it; listeners are not reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration: 0 opt-in, 1
        // contact-info validity, 2 email and 3 phone. Each handler sets its own bit (0x1, 0x2, 0x4
        // or 0x8) when its LiveData reports a whole-value change with field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAcceptTerms((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptTerms(androidx.lifecycle.MutableLiveData<Boolean> ViewModelAcceptTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.MediatorLiveData<Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Source 1 (loginText) calls onSignInClicked, 2 (submitButton) calls submitSignUp and 3
        // (formCard) calls onCancelClicked; each case reads mViewModel once and does nothing when
        // it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                SignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSignInClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SignUpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.submitSignUp();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                SignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting under the lock means a change that arrives mid-pass sets
            // bits for another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.AcceptTerms
        androidx.lifecycle.MutableLiveData<Boolean> viewModelAcceptTerms1 = null;
        // viewModel.AcceptTerms.getValue() unboxed
        boolean acceptTermsChecked = false;
        // viewModel.SubmitEnabled
        androidx.lifecycle.MediatorLiveData<Boolean> viewModelSubmitEnabled1 = null;
        // viewModel.SubmitEnabled.getValue() unboxed
        boolean submitEnabled = false;
        // viewModel.Email
        androidx.lifecycle.MutableLiveData<String> viewModelEmail1 = null;
        // viewModel.Email.getValue()
        java.lang.String emailText = null;
        // viewModel.Phone
        androidx.lifecycle.MutableLiveData<String> viewModelPhone1 = null;
        // viewModel.Phone.getValue()
        java.lang.String phoneText = null;
        // viewModel
        SignUpViewModel viewModel = mViewModel;
        // viewModel.AcceptTerms.getValue()
        java.lang.Boolean viewModelAcceptTermsGetValue = null;
        // viewModel.SubmitEnabled.getValue()
        java.lang.Boolean viewModelSubmitEnabled = null;

        // Bits: 0x1 opt-in, 0x2 validity, 0x4 email, 0x8 phone, 0x10 model set and 0x20 full
        // refresh. Each block's mask is its own bit plus 0x10 and 0x20. For example, an email
        // change alone (0x4) passes only the 0x34 test, so only emailInput is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.AcceptTerms
                            viewModelAcceptTerms1 = viewModel.getOffersOptIn();
                        }
                        // Re-registering on every pass moves observation to the current model's
                        // LiveData; when the model is null, passing null stops observing the old
                        // LiveData.
                        updateLiveDataRegistration(0, viewModelAcceptTerms1);


                        if (viewModelAcceptTerms1 != null) {
                            // read viewModel.AcceptTerms.getValue()
                            viewModelAcceptTermsGetValue = viewModelAcceptTerms1.getValue();
                        }


                        // safeUnbox maps a null Boolean to false, so a missing or unset value
                        // leaves the box unchecked.
                        acceptTermsChecked = ViewDataBinding.safeUnbox(viewModelAcceptTermsGetValue);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.SubmitEnabled
                            viewModelSubmitEnabled1 = viewModel.getContactInfoValid();
                        }
                        updateLiveDataRegistration(1, viewModelSubmitEnabled1);


                        if (viewModelSubmitEnabled1 != null) {
                            // read viewModel.SubmitEnabled.getValue()
                            viewModelSubmitEnabled = viewModelSubmitEnabled1.getValue();
                        }


                        // The same null-to-false rule applies here: until getContactInfoValid
                        // holds true, submitButton stays disabled.
                        submitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabled);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.Email
                            viewModelEmail1 = viewModel.getEmail();
                        }
                        updateLiveDataRegistration(2, viewModelEmail1);


                        // A null model or null value leaves emailText null, and setText then shows
                        // an empty field.
                        if (viewModelEmail1 != null) {
                            // read viewModel.Email.getValue()
                            emailText = viewModelEmail1.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.Phone
                            viewModelPhone1 = viewModel.getPhone();
                        }
                        updateLiveDataRegistration(3, viewModelPhone1);


                        if (viewModelPhone1 != null) {
                            // read viewModel.Phone.getValue()
                            phoneText = viewModelPhone1.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailText);
        }
        // Done only on a full refresh. setTextWatcher removes the watcher that an earlier call
        // added before adding the new one, so repeated refreshes do not stack watchers.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mEmailTextWatcher);
            this.formCard.setOnClickListener(mCallbackSubmit);
            // setListeners installs a checked-change listener that calls mAcceptTermsListener and
            // replaces any listener set on the box before.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, mAcceptTermsListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, mPhoneTextWatcher);
            this.submitButton.setOnClickListener(mCallbackClose);
            this.loginText.setOnClickListener(mCallbackSignIn);
        }
        // On the first pass this runs after setListeners, so if setChecked flips the box, the new
        // listener fires and writes the same value back to the LiveData.
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, acceptTermsChecked);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Phone text is pushed into passwordInput only on 0x38 passes; mPhoneTextWatcher reads
            // its edits from that same view.
            TextViewBindingAdapter.setText(this.passwordInput, phoneText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Runs whenever validity, the model or a full refresh marks bit 0x32.
            this.submitButton.setEnabled(submitEnabled);
        }
    }
}
