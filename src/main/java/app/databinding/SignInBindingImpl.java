/*
 * Keeps the sign-in form in sync with a SignInViewModel through Android data binding. Three
 * observed LiveData values (email, password and the sign-in enablement flag) report changes
 * through onFieldChange, which sets one dirty bit per slot. executeBindings then snapshots the
 * bits and updates only the matching views. Two InverseBindingListener watchers push the typed
 * email and password back into the view model, and four click listeners share onClick, which
 * dispatches on callback id. invalidateAll in the constructor makes the first pass install all
 * watchers and listeners.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.signin.SignInViewModel;

import callback.BindingClickListener;

public class SignInBindingImpl extends FragmentSignIn2Binding implements BindingClickListener.ClickCallback {

    /**
     * There are no included layouts, so only layout tags and the ID table below are used to locate
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The IDs of untagged views map to slots 7-15 of the 16-slot bindings array; slots 0-6 come
     * from layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.signInLogoImageView, 7);
        sViewsWithIds.put(R.id.signInTitleTextView, 8);
        sViewsWithIds.put(R.id.signInDescriptionTextView, 9);
        sViewsWithIds.put(R.id.signInFormLayout, 10);
        sViewsWithIds.put(R.id.emailTextInputLayout, 11);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 12);
        sViewsWithIds.put(R.id.p_separator, 13);
        sViewsWithIds.put(R.id.label_or, 14);
        sViewsWithIds.put(R.id.s_separator, 15);
    }
    // views

    @NonNull
    private final ScrollView scrollView;
    /**
     * Each listener wraps this binding with a fixed callback id that onClick switches on.
     */
    @Nullable
    private final View.OnClickListener onSignUpClickListener;
    @Nullable
    private final View.OnClickListener onBackClickListener;
    @Nullable
    private final View.OnClickListener onForgotPasswordClickListener;
    @Nullable
    private final View.OnClickListener onSignInClickListener;
    // Two-way binding: pushes the email input's text into the view model.
    @NonNull
    private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the email field on each change; with no view model or a null email LiveData,
            // the text is not stored.
            String twoWayBindingSourceValue = TextViewBindingAdapter.getTextString(emailInput);
            {
                SignInViewModel twoWayBindingDataSource = viewModel;
                if (twoWayBindingDataSource != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> twoWayBindingTargetLiveData = twoWayBindingDataSource.getEmail();
                    if (twoWayBindingTargetLiveData != null) {
                        twoWayBindingTargetLiveData.setValue(twoWayBindingSourceValue);
                    }
                }

            }
        }
    };
    // Two-way binding: pushes the password input's text into the view model.
    @NonNull
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Works like the email watcher but writes the text to getPassword.
            String twoWayBindingSourceValue = TextViewBindingAdapter.getTextString(passwordInput);
            {
                SignInViewModel twoWayBindingDataSource = viewModel;
                if (twoWayBindingDataSource != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> twoWayBindingTargetLiveData = twoWayBindingDataSource.getPassword();
                    if (twoWayBindingTargetLiveData != null) {
                        twoWayBindingTargetLiveData.setValue(twoWayBindingSourceValue);
                    }
                }

            }
        }
    };
    // Dirty flags: 0x1-0x4 observed live data, 0x8 view model, 0x10 initial binding.
    private long mDirtyFlags = -1L;

    public SignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size: seven tagged views plus nine ID-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots, matching ids 0-2 in updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[11]
                , (MaterialCardView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (View) bindings[13]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[12]
                , (View) bindings[15]
                , (Button) bindings[5]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[1]);
        // Clears the tags that mapBindings consumed.
        this.emailInput.setTag(null);
        this.signInCard.setTag(null);
        this.forgetPasswordText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.passwordInput.setTag(null);
        this.signInButton.setTag(null);
        this.signInTitle.setTag(null);
        setRootTag(root);
        // Ids: 1 for signInButton, 2 for forgetPasswordText, 3 for signInTitle and 4 for
        // signInCard; the view pairing is set in the 0x10 block of executeBindings.
        this.onSignUpClickListener = new BindingClickListener(this, 3);
        this.onBackClickListener = new BindingClickListener(this, 4);
        this.onForgotPasswordClickListener = new BindingClickListener(this, 2);
        this.onSignInClickListener = new BindingClickListener(this, 1);
        // Sets 0x10, which matches every mask, so the first pass reads all three LiveData values
        // and installs the listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SignInViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model re-registers and
            // re-reads all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x10 alone already covers every block.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero until executeBindings takes its snapshot.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot numbers match executeBindings: 0 is getEmail, 1 is getPassword and 2 is
        // getCanSignIn. Example: a password edit updates its LiveData, slot 1 reports, bit 0x2 is
        // set, and the 0x1a blocks re-read the value and rewrite passwordInput.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object
                        , fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailText
            , int fieldId) {
        // Only fieldId 0, a change to the LiveData value itself, marks the slot dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 drives the 0x19 blocks for emailInput.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> PasswordText
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 drives the 0x1a blocks for passwordInput.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLoading
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 drives the 0x1c blocks that set signInButton's enabled state.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // UI event callback handler
    @Override
    public final void onClick(int callbackId, View callbackView) {
        // Reads this.viewModel when clicked, so a null view model turns every click into a no-op
        // and a replaced one takes effect without reinstalling listeners. Example: tapping
        // forgetPasswordText sends id 2, which calls onGuestClicked.
        switch(callbackId) {
            case 1: {
                SignInViewModel viewModel = this.viewModel;
                boolean viewModelDataNotNull = (viewModel != null);
                if (viewModelDataNotNull) {
                    viewModel.onSignInClicked();
                }
                break;
            }
            case 2: {
                SignInViewModel viewModel = this.viewModel;
                boolean viewModelDataNotNull = (viewModel != null);
                if (viewModelDataNotNull) {
                    viewModel.onGuestClicked();
                }
                break;
            }
            case 3: {
                SignInViewModel viewModel = this.viewModel;
                boolean viewModelDataNotNull = (viewModel != null);
                if (viewModelDataNotNull) {
                    viewModel.onSignUpClicked();
                }
                break;
            }
            case 4: {
                SignInViewModel viewModel = this.viewModel;
                boolean viewModelDataNotNull = (viewModel != null);
                if (viewModelDataNotNull) {
                    viewModel.onRegisterClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so bits set during binding trigger another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel viewModel = this.viewModel;

        LiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordText = null;
        LiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailText = null;
        LiveData<java.lang.Boolean> viewModelCanSignIn = null;
        java.lang.Boolean viewModelCanSignInValue = null;
        boolean viewModelCanSignInSafeUnbox = false;

        // 0x1f is the union of all five bits; each block below tests its slot bit plus 0x8 and
        // 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                // Observes slot 0 and replaces any LiveData previously registered there.
                updateLiveDataRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailText = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordText = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelCanSignIn = viewModel.getCanSignIn();
                }
                updateLiveDataRegistration(2, viewModelCanSignIn);
                if (viewModelCanSignIn != null) {
                    viewModelCanSignInValue = viewModelCanSignIn.getValue();
                }
                // A null flag or a null LiveData becomes false, so signInButton stays disabled
                // until canSignIn holds true.
                viewModelCanSignInSafeUnbox = ViewDataBinding.safeUnbox(viewModelCanSignInValue);

            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setText ignores unchanged text, so echoing the watcher's own value back does not
            // loop.
            TextViewBindingAdapter.setText(emailInput, viewModelEmailText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only when 0x10 is set, that is, on the first pass or after invalidateAll.
            TextViewBindingAdapter.setTextWatcher(emailInput, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , emailTextWatcher);
            signInCard.setOnClickListener(onBackClickListener);
            forgetPasswordText.setOnClickListener(onForgotPasswordClickListener);
            TextViewBindingAdapter.setTextWatcher(passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , passwordTextWatcher);
            signInButton.setOnClickListener(onSignInClickListener);
            signInTitle.setOnClickListener(onSignUpClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(passwordInput, viewModelPasswordText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            signInButton.setEnabled(viewModelCanSignInSafeUnbox);
        }
    }
}
