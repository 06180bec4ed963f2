/*
 * Two-way data binding for a sign-up confirmation form with four text fields, a terms checkbox and
 * a confirm button, all backed by LiveData on a SignUpConfirmDetailViewModel. executeBindings
 * registers for six LiveData objects, reads their values and writes them into the views. Text
 * watchers and the checkbox listener push user edits back into the view model, and a confirm click
 * calls submitSignUp. Changes arrive through onFieldChange or setViewModel, which set dirty bits
 * and request a rebind that refreshes only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanlenia.android.authentication.ui.confirmdetail.SignUpConfirmDetailViewModel;

import callback.BindingClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SignUpConfirmDetailBinding2 extends SignUpConfirmDetailBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without bindings get slots 7 to 14, after the root at 0 and the six bound views at 1
     * to 6, filling the fifteen slots requested by the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.signUpLogoImageView, 7);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.signUpDetailTitleTextView, 8);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.signUpDetailDescriptionTextView, 9);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.firstNameTextInputLayout, 10);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.lastNameTextInputLayout, 11);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.emailTextInputLayout, 12);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.phoneTextInputLayout, 13);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.privacyAndTcTextView, 14);
    }

    private final ScrollView rootScrollView;
    /**
     * Built once in the constructor from this binding and callback id 1, and attached to the
     * confirm button on the full rebind.
     */
    private final View.OnClickListener clickListener;
    // bits 0-5: observed LiveData fields, 0x40: view model, 0x80: full rebind
    private long mDirtyFlags;
    /**
     * Inverse-binding listeners: each reads the current text or checked state from its view and
     * writes it into one of the view model's MutableLiveData fields, doing nothing when the view
     * model or that LiveData is null. setValue must run on the main thread, which holds because
     * these fire from view callbacks.
     */
    private InverseBindingListener firstNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameContent = TextViewBindingAdapter.getTextString(firstInputEditText);
            SignUpConfirmDetailViewModel viewModel = SignUpConfirmDetailBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelEmail = viewModel.getEmail();
                boolean viewModelEmailJavaLangObjectNull = (viewModelEmail) != null;
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.setValue(firstNameContent);
                }
            }
        }
    };
    private InverseBindingListener lastNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameContent = TextViewBindingAdapter.getTextString(secondInputEditText);
            SignUpConfirmDetailViewModel viewModel = SignUpConfirmDetailBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelFirstName = viewModel.getFirstName();
                boolean viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != null;
                if (viewModelFirstNameJavaLangObjectNull) {
                    viewModelFirstName.setValue(lastNameContent);
                }
            }
        }
    };
    private InverseBindingListener emailCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailContent = TextViewBindingAdapter.getTextString(thirdInputEditText);
            SignUpConfirmDetailViewModel viewModel = SignUpConfirmDetailBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelLastName = viewModel.getLastName();
                boolean viewModelLastNameJavaLangObjectNull = (viewModelLastName) != null;
                if (viewModelLastNameJavaLangObjectNull) {
                    viewModelLastName.setValue(emailContent);
                }
            }
        }
    };
    private InverseBindingListener termsCheckedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The checkbox state is a primitive boolean, so it is autoboxed into the Boolean
            // LiveData.
            boolean termsCheckedContent = termsCheckBox.isChecked();
            SignUpConfirmDetailViewModel viewModel = SignUpConfirmDetailBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<Boolean> viewModelTermsAccepted = viewModel.getTermsAccepted();
                boolean viewModelTermsAcceptedJavaLangObjectNull = (viewModelTermsAccepted) != null;
                if (viewModelTermsAcceptedJavaLangObjectNull) {
                    viewModelTermsAccepted.setValue(termsCheckedContent);
                }
            }
        }
    };
    private InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneContent = TextViewBindingAdapter.getTextString(fourthInputEditText);
            SignUpConfirmDetailViewModel viewModel = SignUpConfirmDetailBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelPhone = viewModel.getPhone();
                boolean viewModelPhoneJavaLangObjectNull = (viewModelPhone) != null;
                if (viewModelPhoneJavaLangObjectNull) {
                    viewModelPhone.setValue(phoneContent);
                }
            }
        }
    };

    public SignUpConfirmDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SignUpConfirmDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching the six LiveData registration
        // slots in executeBindings and the six cases in onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (android.widget.CheckBox) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[7]
        );
        this.confirmButton.setTag(null);
        this.firstInputEditText.setTag(null);
        this.secondInputEditText.setTag(null);
        this.thirdInputEditText.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.termsCheckBox.setTag(null);
        this.fourthInputEditText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so it already exists when the first pass attaches it to the
        // confirm button.
        this.clickListener = new BindingClickListener(this, 1);
        this.mDirtyFlags = 0xffffffffffffffffL;
        // The all-ones value is replaced by 0x80 inside invalidateAll, so the first pass takes the
        // full-rebind path that attaches listeners and fills every view.
        invalidateAll();
    }

    @Override
    public final void onClick(final int callbackArg_0, final View callbackArg_1) {

        final SignUpConfirmDetailViewModel viewModel = this.viewModel;
        final boolean viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.submitSignUp();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets dirty bit
        // 1 << n: slot 3 sets 0x8, which later refreshes the view guarded by mask 0xc8. Returning
        // true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelTermsChecked((MediatorLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelEmailText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelLastNameText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelFirstNameText((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelErrorText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhoneText(MutableLiveData<String> ViewModelPhoneText, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData observer reports; any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTermsChecked(MediatorLiveData<Boolean> ViewModelTermsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailText(MutableLiveData<String> ViewModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastNameText(MutableLiveData<String> ViewModelLastNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstNameText(MutableLiveData<Boolean> ViewModelFirstNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorText(MutableLiveData<String> ViewModelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.lanlenia.android.authentication.ui.confirmdetail.SignUpConfirmDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // The view-model bit is part of every LiveData mask (0xc1 through 0xe0), so a new
            // model re-registers all six LiveData and refreshes every bound view.
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Same snapshot-and-clear pattern: flags raised by a LiveData change during this pass
            // start a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        boolean viewModelConfirmEnabledGet = false;
        java.lang.String viewModelLastNameGet = null;
        java.lang.String viewModelEmailGet = null;
        boolean viewModelTermsAcceptedGet = false;
        java.lang.String viewModelFirstNameGet = null;
        SignUpConfirmDetailViewModel viewModel = this.viewModel;
        // 0xff covers all eight bits, so this outer check only skips the lookups when nothing is
        // dirty; each inner block still checks its own mask.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> viewModelPhone = null;
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModelPhone = viewModel.getPhone();
                }
                // updateLiveDataRegistration moves the observer in slot 0 to the current LiveData,
                // or drops it when the view model or its LiveData is null, so later values arrive
                // as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelConfirmEnabled = null;
                Boolean viewModelConfirmEnabledValue = null;
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModelConfirmEnabled = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(1, viewModelConfirmEnabled);

                if (viewModelConfirmEnabled != null) {
                    viewModelConfirmEnabledValue = viewModelConfirmEnabled.getValue();
                }

                // A null submit-enabled value unboxes to false, so the button stays disabled until
                // the LiveData holds true.
                viewModelConfirmEnabledGet = ViewDataBinding.safeUnbox(viewModelConfirmEnabledValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> viewModelLastName = null;
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(2, viewModelLastName);

                if (viewModelLastName != null) {
                    viewModelLastNameGet = viewModelLastName.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelEmail = null;
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(3, viewModelEmail);

                if (viewModelEmail != null) {
                    viewModelEmailGet = viewModelEmail.getValue();
                }
            }
            // Slot 4's mask 0xd0 combines bit 0x10 with the view-model and full-rebind bits; its
            // value drives the checkbox.
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> viewModelTermsAccepted = null;
                Boolean viewModelTermsAcceptedValue = null;
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModelTermsAccepted = viewModel.getTermsAccepted();
                }
                updateLiveDataRegistration(4, viewModelTermsAccepted);

                if (viewModelTermsAccepted != null) {
                    viewModelTermsAcceptedValue = viewModelTermsAccepted.getValue();
                }

                // A null terms value likewise unboxes to false and leaves the checkbox unchecked.
                viewModelTermsAcceptedGet = ViewDataBinding.safeUnbox(viewModelTermsAcceptedValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> viewModelFirstName = null;
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateLiveDataRegistration(5, viewModelFirstName);

                if (viewModelFirstName != null) {
                    viewModelFirstNameGet = viewModelFirstName.getValue();
                }
            }
        }
        // Each view update below uses the same mask as the read of its value, so with a view model
        // present a change in one LiveData rewrites just that one view.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.confirmButton.setEnabled(viewModelConfirmEnabledGet);
        }
        // 0x80 is set only by invalidateAll; a later setViewModel (0x40) needs no reattachment
        // because the listeners read this.viewModel at the moment of each change.
        if ((dirtyFlags & 0x80L) != 0) {
            // listeners are attached once, on the full rebind

            this.confirmButton.setOnClickListener(clickListener);
            // Each watcher gets only the after-change inverse callback; the before, on-change and
            // after hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.firstInputEditText, null, null, null, firstNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.secondInputEditText, null, null, null, lastNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.thirdInputEditText, null, null, null, emailCallback);
            // The checkbox gets no plain change listener, only the inverse callback that writes
            // its state back.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, termsCheckedCallback);
            TextViewBindingAdapter.setTextWatcher(this.fourthInputEditText, null, null, null, phoneCallback);

        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // setText leaves the view untouched when the text is unchanged, which stops the
            // watcher's write-back from looping through the LiveData and into the view again.
            TextViewBindingAdapter.setText(this.firstInputEditText, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.secondInputEditText, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInputEditText, viewModelLastNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // setChecked likewise skips an unchanged state, so the checkbox listener does not echo
            // the value back endlessly.
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelTermsAcceptedGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.fourthInputEditText, viewModelPhoneGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x80 that invalidateAll leaves before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and every mask above includes 0x80, so the next
            // pass refreshes all views and attaches the listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
