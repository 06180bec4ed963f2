/*
 * Binds the forgot-password screen's email field and submit button to a ForgetPasswordViewModel
 * through data binding. Changes to the observed email, submitEnabled and loading LiveData, and
 * calls to setViewModel, set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits and updates only the views they affect. Text typed into the email field
 * flows back through emailTextAttrChanged into the view model's email LiveData, and a tap on the
 * submit button reaches onClick, which calls requestPasswordReset. The constructor must end with
 * invalidateAll so that the first executeBindings pass installs the text watcher and the click
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordViewModel;

import callback.BindingClickListener;

public class ForgetPasswordFragmentBindingImpl extends SignUpForgetPasswordBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 of the bindings array are filled from these IDs. Slots 0 to 2 hold the root,
     * the email field and the submit button, which the constructor reads and whose tags it clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.signUpLogoImageView, 3);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.signUpForgetPasswordTitleTextView, 4);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.signUpForgetPasswordDescriptionTextView, 5);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.emailTextInputLayout, 6);
    }

    // Writes edits of the email field back into the view model.
    private InverseBindingListener emailTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. If the view model or its email LiveData
            // is null, the typed text is not stored anywhere.
            String email = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);

            ForgetPasswordViewModel viewModel = ForgetPasswordFragmentBindingImpl.this.mViewModel;
            if ((viewModel != null ? true : false)) {
                MutableLiveData<String> emailLiveData = viewModel.getEmail();
                if ((emailLiveData != null ? true : false)) {
                    emailLiveData.setValue(email);
                }
            }
        }
    };

    /**
     * Created in the constructor with this binding as its callback, so taps on the submit button
     * arrive in onClick.
     */
    private final View.OnClickListener clickListener;

    /**
     * Bit layout: 0x1 means email changed, 0x2 submitEnabled changed, 0x4 loading changed, 0x8
     * view model replaced and 0x10 full rebind. Bits 0x20 and 0x40 are set only on the local copy
     * inside executeBindings, to record whether submitEnabled read false or true. The field starts
     * at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ScrollView rootScrollView;

    public ForgetPasswordFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the email field and the submit button, plus the four IDs listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ForgetPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, matching local field ids 0 to 2 in
        // onFieldChange. Each cast must match the slot number given for that view in
        // sViewsWithIds.
        super(bindingComponent, root, 3
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[6]
                , (Button) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
        );
        this.emailEditText.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
// listeners
        clickListener = new BindingClickListener(this, 1);
// rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing. 0x10 is part of every mask tested in
            // executeBindings (0x1f, 0x19, 0x1e and 0x1c), so every view and both listeners are
            // rebound anyway.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration in executeBindings:
        // 0 is email, 1 is submitEnabled and 2 is loading. Returning true tells the base class to
        // schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsEnabled((MediatorLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        // Only a fieldId of 0 marks the email dirty. Any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled(MediatorLiveData<Boolean> ViewModelIsEnabled, int fieldId) {
        // Same rule as for email; bit 0x2 makes the button's enabled state be recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Bit 0x4 is inside mask 0x1c for the email field's enabled state and inside mask 0x1e for
        // the submit button.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ForgetPasswordViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the later executeBindings pass
        // reads the new model. Bit 0x8 makes that pass re-read all three LiveData objects and move
        // each observer to the new instances.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means that a change arriving while
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ForgetPasswordViewModel viewModel = this.mViewModel;
        String viewModelEmailGetValue;
        boolean viewModelIsEnabledGetValue;
        LiveData viewModelIsLoading;
        Boolean viewModelIsLoadingGetValue;
        boolean notViewModelIsLoading;
        boolean emailEditTextEnabled;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // Mask 0x19 covers a full rebind, a new view model or an email change. Example: if
            // only loading changed (flags 0x4), this block is skipped and the field's text is left
            // alone; only the loading and submit-button blocks run.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData viewModelEmail;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                } else {
                    viewModelEmail = null;
                }
                // Registering slot 0 moves the observer from any previous email LiveData to this
                // one, or drops it when this one is null.
                updateLiveDataRegistration(0, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = (String) viewModelEmail.getValue();
                } else {
                    viewModelEmailGetValue = null;
                }
            } else {
                viewModelEmailGetValue = null;
            }
            // Mask 0x1e includes the loading bit because the button's enabled state combines
            // submitEnabled with loading.
            long isEnabledFlags = dirtyFlags & 0x1eL;
            if (isEnabledFlags != 0L) {
                LiveData viewModelIsEnabled;
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelIsEnabled = viewModel.getSubmitEnabled();
                } else {
                    viewModelIsEnabled = null;
                }
                updateLiveDataRegistration(1, viewModelIsEnabled);

                // read viewModel.submitEnabled.getValue().booleanValue()
                viewModelIsEnabledGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsEnabled != null ? (Boolean) viewModelIsEnabled.getValue() : null);
                // A null LiveData or a null value unboxes to false. The result is recorded as bit
                // 0x40 for true or 0x20 for false, and only 0x40 triggers the extra loading read
                // further down.
                if (isEnabledFlags != 0L) {
                    if (viewModelIsEnabledGetValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                viewModelIsEnabledGetValue = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelIsLoading = viewModel.getLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(2, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelIsLoadingGetValue = (Boolean) viewModelIsLoading.getValue();
                } else {
                    viewModelIsLoadingGetValue = null;
                }
                // read !viewModel.loading.getValue().booleanValue()
                notViewModelIsLoading = !ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // A missing loading value unboxes to false, which leaves the email field enabled.
                // The field is disabled only while loading holds true.
                emailEditTextEnabled = ViewDataBinding.safeUnbox(notViewModelIsLoading);
            } else {
                viewModelIsLoading = null;
                viewModelIsLoadingGetValue = null;
                emailEditTextEnabled = false;
                notViewModelIsLoading = false;
            }
        } else {
            viewModelEmailGetValue = null;
            viewModelIsLoading = null;
            viewModelIsEnabledGetValue = false;
            viewModelIsLoadingGetValue = null;
            emailEditTextEnabled = false;
            notViewModelIsLoading = false;
        }
        // the submit button depends on the loading state only while submitting is allowed
        if ((dirtyFlags & 0x40L) != 0L) {
            // This branch runs only when submitEnabled is true. Loading is read again here so that
            // notViewModelIsLoading is valid even when only 0x2 was dirty and the loading block
            // above was skipped.
            if (viewModel != null) {
                // read viewModel.loading
                viewModelIsLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(2, viewModelIsLoading);

            // read !viewModel.loading.getValue().booleanValue()
            notViewModelIsLoading = !ViewDataBinding.safeUnbox(
                    viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : viewModelIsLoadingGetValue);
        }
        long isEnabledFlags = dirtyFlags & 0x1eL;
        // The button is enabled only when submitEnabled is true and loading is not true. Example:
        // submitEnabled true with loading true gives false; submitEnabled true with loading null
        // gives true; submitEnabled false gives false whatever loading holds.
        boolean submitButtonEnabled = isEnabledFlags != 0L ? viewModelIsEnabledGetValue ? notViewModelIsLoading : false : false;
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.emailEditText.setEnabled(emailEditTextEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailGetValue);
        }
        // Bit 0x10 is set only by invalidateAll. The text watcher and click listener are therefore
        // installed on the first pass and not again when the view model changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailTextAttrChanged);
            this.submitButton.setOnClickListener(clickListener);
        }
        if (isEnabledFlags != 0L) {
            this.submitButton.setEnabled(submitButtonEnabled);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The sourceId is not checked. With no view model set, the tap does nothing.
        ForgetPasswordViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {


            viewModel.requestPasswordReset();
        }
    }

}
