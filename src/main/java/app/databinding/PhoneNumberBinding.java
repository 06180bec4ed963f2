/*
 * Data binding for a phone-number entry screen driven by a PhoneNumberViewModel. Three LiveData
 * sources from the view model (phone, price and phone validity) are observed under local field ids
 * 0 to 2. Each change sets a dirty bit, and executeBindings then refreshes only the views whose
 * bits are set. Text typed into the phone field flows back into the view model's phone LiveData
 * through an inverse listener, and the next button calls submitCheckout. Listeners are attached
 * only on the full pass that invalidateAll requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.truemoneypayment.ui.phonenumber.PhoneNumberViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;

public class PhoneNumberBinding extends AbstractPhoneNumberBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 4 to 9 are found by id. Slots 0 to 3 (root, phone field, title, next button) are
        // not in this map; those are the four views whose tags the constructor clears.
        viewIdMap.put(R.id.dorbeTorImageView, 4);
        viewIdMap.put(R.id.enterPhoneNumberTitleTextView, 5);
        viewIdMap.put(R.id.phoneTextInputLayout, 6);
        viewIdMap.put(R.id.amountTitleTextView, 7);
        viewIdMap.put(R.id.progressLayout, 8);
        viewIdMap.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneNumberChangedListener
            = new androidx.databinding.InverseBindingListener() {
        // Copies the field's text into viewModel.getPhone(), and drops it if the view model or
        // that LiveData is null. Setting the value fires onPhoneNumberChanged, which sets bit 0x1
        // and leads to a pass that writes the text back into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumberEditText);
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<String> viewModelPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel
            PhoneNumberViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.getPhone();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber.setValue(callbackArg_0);
                }
            }
        }
    };

    public PhoneNumberBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private PhoneNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[6]
            , (ProgressBar) bindings[9]
            , (FrameLayout) bindings[8]
            , (Button) bindings[3]
            , (ImageView) bindings[4]
            );
        this.titleText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberEditText.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        // Sets bit 0x10 so the first pass reads every value and attaches the text watcher and
        // click listener.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // localFieldId is the id a LiveData was registered under in executeBindings: 0 phone, 1
        // price, 2 validity. A true return lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onPhoneNumberChanged((androidx.lifecycle.MutableLiveData<String>) variable, variableId);
            case 1 :
                return onAmountChanged((LiveData<Integer>) variable, variableId);
            case 2 :
                return onEnabledChanged((LiveData<Boolean>) variable, variableId);
        }
        return false;
    }
    private boolean onPhoneNumberChanged(androidx.lifecycle.MutableLiveData<String> PhoneNumber, int fieldId) {
        // Only variableId 0 marks the bit; any other id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAmountChanged(LiveData<Integer> Amount, int fieldId) {
        // Same pattern with bit 0x2, which drives the title text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> Enabled, int fieldId) {
        // Bit 0x4 drives the next button's enabled state.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable PhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three read masks (0x19, 0x1a, 0x1c), so a new view model
            // causes phone, price and validity to be re-read and re-registered under ids 0 to 2.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<String> viewModelPhoneNumber = null;
        LiveData<Integer> viewModelAmount = null;
        java.lang.Integer viewModelAmountJavaLangObjectNull = null;
        java.lang.String viewModelAmountJavaLangObjectNullTitleTextAndroidStringLabelSignThbViewModelAmount = null;
        PhoneNumberViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelEnabledJavaLangObjectNull = null;
        java.lang.String viewModelPhoneNumberJavaLangObjectNull = null;
        boolean viewModelEnabled = false;
        LiveData<Boolean> viewModelEnabled1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // For example, after setViewModel the flags are 0x8, and 0x8 & 0x19 is nonzero, so
                // the phone is read; the 0x1a and 0x1c tests pass too. A price change alone gives
                // 0x2, which passes only the 0x1a test.
                if((dirtyFlags & 0x19L) != 0) {

                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel != null ? viewModel.getPhone() : null;
                        // Registering under id 0 replaces any earlier observer for that id, so
                        // only the current view model's LiveData can set bit 0x1.
                        updateLiveDataRegistration(0, viewModelPhoneNumber);
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberJavaLangObjectNull = viewModelPhoneNumber != null ? viewModelPhoneNumber.getValue() : null;
                }
                // A missing view model, LiveData or value leaves the amount null, and that null is
                // still passed as the format argument of label_sign_thb.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.amount
                    viewModelAmount = viewModel != null ? viewModel.getPrice() : null;
                    updateLiveDataRegistration(1, viewModelAmount);
                    // read viewModel.amount.getValue()
                    viewModelAmountJavaLangObjectNull = viewModelAmount != null ? viewModelAmount.getValue() : null;


                    // read @string/label_sign_thb
                    viewModelAmountJavaLangObjectNullTitleTextAndroidStringLabelSignThbViewModelAmount = titleText.getResources().getString(R.string.label_sign_thb, viewModelAmountJavaLangObjectNull);
                }
                // safeUnbox turns a null Boolean into false, so the next button stays disabled
                // until validity holds true.
                if((dirtyFlags & 0x1cL) != 0) {

                        // read viewModel.enabled
                        viewModelEnabled1 = viewModel != null ? viewModel.getPhoneValid() : null;
                        updateLiveDataRegistration(2, viewModelEnabled1);
                        // read viewModel.enabled.getValue()
                        viewModelEnabledJavaLangObjectNull = viewModelEnabled1 != null ? viewModelEnabled1.getValue() : null;
                        // read safeUnbox(viewModel.enabled.getValue())
                        viewModelEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledJavaLangObjectNull);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelAmountJavaLangObjectNullTitleTextAndroidStringLabelSignThbViewModelAmount);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.phoneNumberEditText, viewModelPhoneNumberJavaLangObjectNull);
        }
        // Bit 0x10 is set only by invalidateAll, so the text watcher and click listener are
        // attached on full passes, not on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            // With the before, on and after callbacks null, only the inverse listener receives
            // text changes.
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, null, null, null, phoneNumberChangedListener);
            this.nextButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.nextButton.setEnabled(viewModelEnabled);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags; 0x10 alone still passes every mask in
            // executeBindings because each mask includes 0x10.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Runs for the next button through BindingClickListener; with no view model set, the click
     * does nothing.
     */
    @SuppressWarnings("unused") // unused mSourceId
    @Override
    public final void onClick(int mSourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PhoneNumberViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.submitCheckout();
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
