/*
 * Binds the sign-up password form: two text fields, a submit button whose enabled state follows a
 * Boolean LiveData, and a click that calls the view model's next-step handler. Three LiveData are
 * observed as local fields 0 to 2, and their changes set bits 0x1, 0x2 and 0x4; setViewModel sets
 * 0x8 and invalidateAll sets 0x10. executeBindings writes LiveData values into the fields, and the
 * two InverseBindingListener fields write typed text back into the same LiveData, which makes each
 * field two-way. Text watchers and the click listener are attached only on the 0x10 full refresh,
 * so invalidateAll has to run once, as the constructor does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class SignUpBinding2 extends FragmentSignUpPasswordBinding implements callback.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.signUpLogoImageView, 4);
        sViewsWithIds.put(R.id.signUpDetailTitleTextView, 5);
        sViewsWithIds.put(R.id.signUpDetailDescriptionTextView, 6);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 7);
        sViewsWithIds.put(R.id.confirmPasswordTextInputLayout, 8);
        sViewsWithIds.put(R.id.passwordNoticeTextView, 9);
    }
    private final android.widget.ScrollView scrollView;
    /**
     * Click listener for the submit button, built with this object and source id 1; onClick below
     * does not look at the id.
     */
    private final android.view.View.OnClickListener customSignup;

    private long dirtyFlags = -1L;
    public SignUpBinding2(DataBindingComponent bindingComponent,
            View root) {
        // 10 slots: the root at 0, the three views without id entries at 1 to 3, and the six ids
        // above at 4 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SignUpBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 3 observed fields, matching the three updateLiveDataRegistration slots in
        // executeBindings.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.passwordEditText.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
        this.confirmPasswordEditText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when the 0x10 pass attaches
        // it to the submit button.
        customSignup = new callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches watchers and the click listener, and it is
                // also part of every other mask (0x19, 0x1A, 0x1C), so a full refresh redoes
                // everything.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.lanlenia.android.authentication.ui.signup.SignUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in all three LiveData masks, so a new view model causes all three
            // LiveData to be re-read and re-registered.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast relies on executeBindings having registered that LiveData in the same slot;
        // the handler names follow the binding's labels, not the getters used.
        switch (localFieldId) {
            case 0 :
                return onChangeEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeButtonEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmail(androidx.lifecycle.MutableLiveData<java.lang.String> Email, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.lifecycle.MutableLiveData<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits are copied and cleared under the lock the change handlers use, so a change
            // during the pass triggers another pass.
            this.dirtyFlags = 0;
        }
        com.lanlenia.android.authentication.ui.signup.SignUpViewModel viewModel = this.viewModel;
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        java.lang.Boolean viewModelButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;

        // 0x1F covers every bit; this outer test only skips the reads when nothing is pending.
        if ((dirtyFlags & 0x1FL) != 0) {


            // Slot 0 is filled from getPassword and its value goes into passwordEditText below;
            // emailChangedListener writes that field back into the same LiveData, closing the
            // round trip.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // Slot 1 holds getPasswordsValid's LiveData, unboxed so a null value becomes false.
            if ((dirtyFlags & 0x1AL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.getPasswordsValid();
                    }
                    updateLiveDataRegistration(1, viewModelButtonEnabled);


                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.getValue()
                        viewModelButtonEnabledGetValue = viewModelButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledGetValue);
            }
            // Slot 2 is filled from getConfirmPassword and shown in confirmPasswordEditText;
            // passwordChangedListener writes back into the same LiveData.
            if ((dirtyFlags & 0x1CL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which stops the two-way update from looping after the user's own edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The last argument is the inverse listener called on each text change; the three
            // nulls mean no separate before, on or after callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, emailChangedListener);
            this.submitButton.setOnClickListener(customSignup);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, null, null, null, passwordChangedListener);
        }
        if ((dirtyFlags & 0x1AL) != 0) {

            // Example: getPasswordsValid holding true enables the button; false, null or no view
            // model leave it disabled.
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x1CL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEditText, viewModelPasswordGetValue);
        }
    }
    private androidx.databinding.InverseBindingListener emailChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text of passwordEditText and stores it only when both the view model and
            // its getPassword LiveData exist; otherwise the edit is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            com.lanlenia.android.authentication.ui.signup.SignUpViewModel viewModel = SignUpBinding2.this.viewModel;



            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {




                viewModelEmail = viewModel.getPassword();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds because text
                    // watchers are called on the UI thread.
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as emailChangedListener, reading confirmPasswordEditText and writing
            // into getConfirmPassword's LiveData.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEditText);
            // localize variables for thread safety
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.lanlenia.android.authentication.ui.signup.SignUpViewModel viewModel = SignUpBinding2.this.viewModel;



            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {




                viewModelConfirmPassword = viewModel.getConfirmPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelConfirmPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * sourceId is not checked; any click routed here calls onSignUpPasswordNextClicked when a view
     * model is set and does nothing otherwise.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lanlenia.android.authentication.ui.signup.SignUpViewModel viewModel = SignUpBinding2.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSignUpPasswordNextClicked();
        }
    }
}
