/*
 * Keeps the forgotten-password PIN screen in sync with a ForgetPasswordViewModel through Android
 * data binding. Changes to seven observed LiveData values arrive in onFieldChange, which sets one
 * dirty bit per slot; setViewModel and invalidateAll set their own bits. requestRebind later runs
 * executeBindings, which snapshots the bits and refreshes only the views whose masks match. Text
 * typed into the hidden PIN field flows back into the view model through pinCodeTextWatcher, and
 * two click listeners route through onClick into view-model actions. The constructor must run
 * invalidateAll so that the first pass installs the listeners and registers every LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import com.google.android.material.textfield.TextInputEditText;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.forgetpassword.ForgetPasswordViewModel;

import callback.BindingClickListener;

public class ForgetPasswordBindingImpl extends FragmentPinPasswordBinding implements BindingClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings resolves views only by layout tag and by the
     * ID table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of untagged views to slots 9-12 of the bindings array; slots 0-8 are filled
     * from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pinLogoImageView, 9);
        sViewsWithIds.put(R.id.pinTitleTextView, 10);
        sViewsWithIds.put(R.id.pinCodeContainer, 11);
        sViewsWithIds.put(R.id.resendPinCodeNoticeTextView, 12);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    /**
     * Both click listeners are BindingClickListener wrappers that forward to onClick with a fixed
     * callback id, so a single method dispatches these clicks.
     */
    @Nullable
    private final View.OnClickListener onBackClickListener;
    @Nullable
    private final View.OnClickListener onSubmitClickListener;
    // Two-way binding: pushes the hidden input's text into the view model's pin code.
    @NonNull
    private InverseBindingListener pinCodeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the hidden input's text changes; if the view model or its pin-code
            // LiveData is null, the typed text is not stored anywhere.
            String twoWayBindingSourceValue = TextViewBindingAdapter.getTextString(hiddenPinInput);
            {
                ForgetPasswordViewModel twoWayBindingDataSource = viewModel;
                if (twoWayBindingDataSource != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> twoWayBindingTargetLiveData = twoWayBindingDataSource.getPinCode();
                    if (twoWayBindingTargetLiveData != null) {
                        twoWayBindingTargetLiveData.setValue(twoWayBindingSourceValue);
                    }
                }

            }
        }
    };
    // Dirty flags: 0x1-0x40 observed live data, 0x80 view model, 0x100 initial binding.
    private long mDirtyFlags = -1L;

    public ForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: nine tagged views plus the four ID-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots this binding observes, matching ids 0-6 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
                , (Button) bindings[8]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[5]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[1]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (EditText) bindings[6]);
        // Clearing the tags that mapBindings consumed leaves each view's tag free for other code.
        this.submitButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.pinInput1.setTag(null);
        this.pinInput2.setTag(null);
        this.pinInput3.setTag(null);
        this.pinInput4.setTag(null);
        this.titleTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.hiddenPinInput.setTag(null);
        // Tags the root with this binding so the runtime can find the binding from the view.
        setRootTag(root);
        // Id 2 and id 1 select the branches of onClick; swapping them changes which view-model
        // method each view calls.
        this.onBackClickListener = new BindingClickListener(this, 2);
        this.onSubmitClickListener = new BindingClickListener(this, 1);
        // Sets bit 0x100, which every mask in executeBindings includes, so the first pass installs
        // the listeners and evaluates every block.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ForgetPasswordViewModel viewModel) {
        // Bit 0x80 is part of all seven per-slot masks, so a new view model makes executeBindings
        // re-read and re-register every LiveData, moving the observers from the old view model's
        // objects to the new one's.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's bindable property before the rebind is scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x100 alone already matches every mask, so any pending bits
            // are covered.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit remains, that is, until executeBindings has taken the
            // current snapshot.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Example: getPinCode is registered in slot 1, so its change lands in case 1 and sets bit
        // 0x2, which recomputes the PIN length and rewrites the hidden input.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object
                        , fieldId);
            case 3 :
                return onChangeViewModelPinCode((LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMessage((LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHint((LiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested for them.
        return false;
    }

    private boolean onChangeViewModelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorText
            , int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 selects the 0x184 blocks: the email lookup and the formatted title
                    // text.
                    mDirtyFlags |= 0x4L;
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
                    // Bit 0x1 selects the 0x181 blocks: re-reading pinValid and setting the submit
                    // button's enabled state.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 selects the 0x182 blocks: the PIN length, the box enablement and the
                    // hidden-input text.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPinCode(LiveData<java.lang.String> ViewModelPinCode
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x8 selects the 0x188 blocks, which rewrite the first PIN box.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x10 selects the 0x190 blocks for the fourth PIN box.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMessage(LiveData<java.lang.String> ViewModelMessage
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x20 selects the 0x1a0 blocks for the second PIN box.
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHint(LiveData<java.lang.String> ViewModelHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x40 selects the 0x1c0 blocks for the third PIN box.
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    // UI event callback handler
    @Override
    public final void onClick(int callbackId, View callbackView) {
        // Callback 1 comes from descriptionTextView and calls onResendCodeClicked; callback 2
        // comes from submitButton and calls resetPassword. The view model is read at click time,
        // so clicks follow a later setViewModel and do nothing while it is null.
        switch(callbackId) {
            case 1: {
                ForgetPasswordViewModel viewModel = this.viewModel;
                boolean viewModelDataNotNull = (viewModel != null);
                if (viewModelDataNotNull) {
                    viewModel.onResendCodeClicked();
                }
                break;
            }
            case 2: {
                ForgetPasswordViewModel viewModel = this.viewModel;
                boolean viewModelDataNotNull = (viewModel != null);
                if (viewModelDataNotNull) {
                    viewModel.resetPassword();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set by another thread during
            // binding are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPasswordViewModel viewModel = this.viewModel;

        LiveData<java.lang.Boolean> viewModelPinValid = null;
        java.lang.Boolean viewModelPinValidValue = null;
        boolean viewModelPinValid1_0 = false;
        LiveData<java.lang.String> viewModelPinCode = null;
        java.lang.String viewModelPinCode1_2 = null;
        int viewModelPinCode_length = 0;
        boolean viewModelPinCode_length_1 = false;
        boolean passwordSubtitle_viewModelPinCode_length2 = false;
        boolean passwordSubtitle_viewModelPinCode_length3 = false;
        boolean passwordSubtitle_viewModelPinCode_length4 = false;
        LiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailValue = null;
        java.lang.String passwordSubtitle = null;
        LiveData<java.lang.String> viewModelPinFirstDigit = null;
        java.lang.String pinFirstDigit = null;
        LiveData<java.lang.String> viewModelPinFourthDigit = null;
        java.lang.String pinFourthDigit = null;
        LiveData<java.lang.String> viewModelSecondPin = null;
        java.lang.String secondPin = null;
        LiveData<java.lang.String> viewModelPinThirdDigit = null;
        java.lang.String pinThirdDigit = null;

        // 0x1ff is the union of all nine bits; each inner block tests its own slot bit plus 0x80
        // and 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    viewModelPinValid = viewModel.getPinValid();
                }
                // Registering slot 0 observes pinValid and replaces any LiveData previously held
                // in that slot; a null argument just drops the observer.
                updateLiveDataRegistration(0, viewModelPinValid);
                if (viewModelPinValid != null) {
                    viewModelPinValidValue = viewModelPinValid.getValue();
                }
                // safeUnbox turns a null value into false, so the submit button stays disabled
                // until pinValid holds true.
                viewModelPinValid1_0 = ViewDataBinding.safeUnbox(viewModelPinValidValue);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelPinCode = viewModel.getPinCode();
                }
                updateLiveDataRegistration(1, viewModelPinCode);
                if (viewModelPinCode != null) {
                    viewModelPinCode1_2 = viewModelPinCode.getValue();
                }

                if (viewModelPinCode1_2 != null) {
                    // A null code counts as length 0, which makes all four flags false.
                    viewModelPinCode_length = viewModelPinCode1_2.length();
                }
                // Each box's flag is true only at one exact length. Example: the code "12" has
                // length 2, so only pinInput2 is enabled.
                passwordSubtitle_viewModelPinCode_length4 = (viewModelPinCode_length == 4);
                passwordSubtitle_viewModelPinCode_length2 = (viewModelPinCode_length == 2);
                passwordSubtitle_viewModelPinCode_length3 = (viewModelPinCode_length == 3);
                viewModelPinCode_length_1 = (viewModelPinCode_length == 1);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {

                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(2, viewModelEmail);
                if (viewModelEmail != null) {

                    viewModelEmailValue = viewModelEmail.getValue();
                }
                // The email value is substituted into the description string resource, and the
                // result is written to titleTextView further down.
                passwordSubtitle = String.format(titleTextView.getResources()
                        .getString(R.string.label_pin_forget_password_description), viewModelEmailValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {

                    viewModelPinFirstDigit = viewModel.getPinFirstDigit();
                }
                updateLiveDataRegistration(3, viewModelPinFirstDigit);
                if (viewModelPinFirstDigit != null) {

                    pinFirstDigit = viewModelPinFirstDigit.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {

                    viewModelPinFourthDigit = viewModel.getPinFourthDigit();
                }
                updateLiveDataRegistration(4, viewModelPinFourthDigit);
                if (viewModelPinFourthDigit != null) {

                    pinFourthDigit = viewModelPinFourthDigit.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {

                    viewModelSecondPin = viewModel.getPinSecondDigit();
                }
                updateLiveDataRegistration(5, viewModelSecondPin);
                if (viewModelSecondPin != null) {

                    secondPin = viewModelSecondPin.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {

                    viewModelPinThirdDigit = viewModel.getPinThirdDigit();
                }
                updateLiveDataRegistration(6, viewModelPinThirdDigit);
                if (viewModelPinThirdDigit != null) {

                    pinThirdDigit = viewModelPinThirdDigit.getValue();
                }
            }
        }
        // View updates run after all values are read, and each is gated by the same mask as the
        // read that produced its value.
        if ((dirtyFlags & 0x181L) != 0) {
            submitButton.setEnabled(viewModelPinValid1_0);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on the first pass or after invalidateAll; the listeners read
            // this.viewModel at click time, so setViewModel does not need to reinstall them.
            submitButton.setOnClickListener(onBackClickListener);
            descriptionTextView.setOnClickListener(onSubmitClickListener);
            // Installs pinCodeTextWatcher as the after-change hook, so edits to the hidden field
            // feed back into the pin code.
            TextViewBindingAdapter.setTextWatcher(hiddenPinInput, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , pinCodeTextWatcher);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            pinInput1.setEnabled(viewModelPinCode_length_1);
            pinInput2.setEnabled(passwordSubtitle_viewModelPinCode_length2);
            pinInput3.setEnabled(passwordSubtitle_viewModelPinCode_length3);
            pinInput4.setEnabled(passwordSubtitle_viewModelPinCode_length4);
            // TextViewBindingAdapter.setText skips text that has not changed, which stops this
            // update and the watcher from looping.
            TextViewBindingAdapter.setText(hiddenPinInput, viewModelPinCode1_2);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(pinInput1, pinFirstDigit);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(pinInput2, secondPin);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(pinInput3, pinThirdDigit);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(pinInput4, pinFourthDigit);
        }
        // titleTextView, not descriptionTextView, receives the formatted email text.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(titleTextView, passwordSubtitle);
        }
    }
}
