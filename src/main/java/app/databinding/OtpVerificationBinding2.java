/*
 * Connects an OTP entry screen's views to an OtpVerificationViewModel through Android data
 * binding. Eight LiveData values from the view model are observed under local field ids 0 to 7.
 * When one changes, onFieldChange sets the matching bit in mDirtyFlags, and executeBindings later
 * re-fetches only the affected values and pushes them into the views. Bit 0x100 marks a new view
 * model and bit 0x200 the first pass, and every block's mask includes both. Edits to the hidden
 * input flow back through otpInverseListener into the view model's pin code, and two click
 * handlers route through onClick to view model actions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.otpverification.OtpVerificationViewModel;

public class OtpVerificationBinding2 extends OtpVerificationBinding
  implements BindingClickListener.ClickCallback  {

  /**
   * No included layouts, so mapBindings resolves views only from the layout's binding markers and
   * the id table below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 11 to 21 of the bindings array that the private constructor reads;
   * slots 0 to 10 are filled from views the layout marks for binding.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pinLogoImageView, 11);
    sViewsWithIds.put(R.id.pinTitleTextView, 12);
    sViewsWithIds.put(R.id.pinDescriptionTextView, 13);
    sViewsWithIds.put(R.id.pinCodeContainer, 14);
    sViewsWithIds.put(R.id.countDownPrefix, 15);
    sViewsWithIds.put(R.id.countDownValue, 16);
    sViewsWithIds.put(R.id.countDownSuffix, 17);
    sViewsWithIds.put(R.id.resendPinCodeNoticeTextView, 18);
    sViewsWithIds.put(R.id.resendGroup, 19);
    sViewsWithIds.put(R.id.countDownGroup, 20);
    sViewsWithIds.put(R.id.pbOtpVerification, 21);
  }
  @NonNull
  private final ScrollView scrollView;
  /**
   * Click handlers created with ids 2 and 1; BindingClickListener passes that id back into
   * onClick, which picks the view model action.
   */
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback1;
  // Writes the hidden input's text back into viewModel.getOtp()
  private InverseBindingListener otpInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the input's current text; this runs on text changes because executeBindings installs
      // the listener as the input's text watcher.
      String otpValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hiddenInput);
      // viewModel
      OtpVerificationViewModel vipmodelVal = viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getOtp()
      androidx.lifecycle.MutableLiveData<java.lang.String> vipmodelOTP = null;
      // viewModel.getOtp() != null
      boolean vipmodelOTPJavaLangObjectNull = false;

      // The view model and its pin-code LiveData may each be null; if either is, the edit is
      // dropped rather than stored.
      viewModelJavaLangObjectNull = (vipmodelVal) != (null);
      if (viewModelJavaLangObjectNull) {


        vipmodelOTP = vipmodelVal.getPinCode();




        vipmodelOTPJavaLangObjectNull = (vipmodelOTP) != (null);
        if (vipmodelOTPJavaLangObjectNull) {




          // Setting the value can notify this binding's observer for slot 5, marking 0x20 dirty so
          // the next pass recomputes which digit box is enabled.
          vipmodelOTP.setValue(otpValue);
        }
      }
    }
  };

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x200 before any
   * pass runs. Every read and write happens under synchronized(this).
   */
  private long mDirtyFlags = -1l;
  public OtpVerificationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 22-slot array that the private constructor reads; 22
    // is one past the highest slot used, 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private OtpVerificationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 is the number of observable local fields, matching slots 0 to 7 handled in onFieldChange.
    super(bindingComponent, root, 8
      , (android.widget.TextView) bindings[2]
      , (android.widget.Button) bindings[10]
      , (androidx.constraintlayout.widget.Group) bindings[20]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[1]
      , (android.widget.ProgressBar) bindings[21]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (com.google.android.material.textfield.TextInputEditText) bindings[4]
      , (com.google.android.material.textfield.TextInputEditText) bindings[5]
      , (com.google.android.material.textfield.TextInputEditText) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (android.widget.TextView) bindings[13]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[8]
      , (androidx.constraintlayout.widget.Group) bindings[19]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[9]
      , (android.widget.EditText) bindings[7]
    );
    // Tags used for mapping are cleared once the views are held in fields.
    this.messageView.setTag(null);
    this.resendButton.setTag(null);
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.errorView.setTag(null);
    this.otpDigit1.setTag(null);
    this.otpDigit2.setTag(null);
    this.otpDigit3.setTag(null);
    this.otpDigit4.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.hiddenInput.setTag(null);
    // Associates this binding with the root view.
    setRootTag(root);
    // listeners
    mCallback2 = new BindingClickListener(this, 2);
    mCallback1 = new BindingClickListener(this, 1);
    // Schedules the first pass after both click handlers exist, since the 0x200 block installs
    // them on the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x200 alone is enough because every block's mask in
        // executeBindings includes that bit.
        mDirtyFlags = 0x200l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including bits whose values have not been re-read yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.lanlenia.android.authentication.ui.otpverification.OtpVerificationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Marks the view model bit so every LiveData block re-fetches from the new instance and
      // re-registers its observer on the next pass.
      mDirtyFlags |= 0x100l;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and each
    // case sets bit 1 shifted left by that slot. For example, slot 5, the pin code, sets 0x20.
    // Unknown slots return false and mark nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeBooleanData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeStringData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeStringDataFlag4((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeStringDataFlag8((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeStringDataFlag10((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeMutableStringData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeStringDataFlag40((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeStringDataFlag80((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBooleanData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBData, int fieldId) {
    // Only fieldId 0 marks the value dirty; any other property id is ignored and reports no
    // change. The seven handlers below follow the same rule for their own bits.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStringData(androidx.lifecycle.LiveData<java.lang.String> ViewModelRefData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStringDataFlag4(androidx.lifecycle.LiveData<java.lang.String> ViewModelPinData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStringDataFlag8(androidx.lifecycle.LiveData<java.lang.String> ViewModelOtpDigit4Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStringDataFlag10(androidx.lifecycle.LiveData<java.lang.String> ViewModelOtpDigit2Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMutableStringData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOTPData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x20 drives both the digit-box enabling and the hidden input's text in
          // executeBindings.
          mDirtyFlags |= 0x20l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStringDataFlag40(androidx.lifecycle.LiveData<java.lang.String> ViewModelOtpDigit1Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStringDataFlag80(androidx.lifecycle.LiveData<java.lang.String> ViewModelOtpDigit3Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80l;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change arriving during this pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBData = null;
    java.lang.Boolean viewModelBDataGetValue = null;
    boolean ViewModelBDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelBDataGetValue = false;
    androidx.lifecycle.LiveData<java.lang.String> ViewModelRefData = null;
    java.lang.String viewModelRefDataGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> ViewModelPinData = null;
    java.lang.String pinJavaLangStringFormatRootGetResourcesGetStringRString = null;
    androidx.lifecycle.LiveData<java.lang.String> ViewModelOtpDigit4Data = null;
    java.lang.String viewModelOtpDigit4DataGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> ViewModelOtpDigit2Data = null;
    java.lang.String viewModelOtpDigit2DataGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOTPData = null;
    java.lang.String viewModelOTPDataGetValue = null;
    int viewModelOTPDataGetValueJavaLangStringLength = 0;
    boolean viewModelOTPDataGetValueJavaLangStringLengthEq1 = false;
    boolean viewModelOTPDataGetValueJavaLangStringLengthEq2 = false;
    boolean viewModelOTPDataGetValueJavaLangStringLengthEq3 = false;
    boolean viewModelOTPDataGetValueJavaLangStringLengthEq4 = false;
    androidx.lifecycle.LiveData<java.lang.String> ViewModelOtpDigit1Data = null;
    java.lang.String viewModelOtpDigit1DataGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> ViewModelOtpDigit3Data = null;
    java.lang.String viewModelOtpDigit3DataGetValue = null;
    // Read once into a local so every block in this pass uses the same instance.
    com.lanlenia.android.authentication.ui.otpverification.OtpVerificationViewModel viewModel = this.viewModel;

    // 0x3ff covers all ten bits. Each inner mask combines one LiveData bit with 0x100 and 0x200,
    // so a new view model or the first pass refreshes every value.
    if ((dirtyFlags & 0x3ffl) != 0) {

        if (((dirtyFlags & 0x301l) != 0)) {

                // read viewModel.getResendButtonEnabled()
                if (viewModel != null) {
                    // With no view model the LiveData stays null, and registering null drops any
                    // earlier observer held for slot 0.
                    ViewModelBData = viewModel.getPinSubmitEnabled();;
                }
                updateLiveDataRegistration(0, ViewModelBData);


                // safeUnbox below turns a missing or null value into false, so resendButton ends
                // up disabled in that case.
                if (ViewModelBData != null) {
                    // read viewModel.getResendButtonEnabled().getValue()
                    viewModelBDataGetValue = ViewModelBData.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getResendButtonEnabled().getValue())
            ViewModelBDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelBDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBDataGetValue);
        }
        if (((dirtyFlags & 0x302l) != 0)) {

                // read viewModel.getErrorMessage()
                if (viewModel != null) {
                    ViewModelRefData = viewModel.getMaskedPhone();;
                }
                updateLiveDataRegistration(1, ViewModelRefData);


                if (ViewModelRefData != null) {
                    // read viewModel.getErrorMessage().getValue()
                    viewModelRefDataGetValue = ViewModelRefData.getValue();
                }
        }
        if (((dirtyFlags & 0x304l) != 0)) {

                // read viewModel.getOtpRef()
                if (viewModel != null) {
                    ViewModelPinData = viewModel.getMediatorData();;
                }
                updateLiveDataRegistration(2, ViewModelPinData);


                // The raw value is then formatted through the string resource label_otp_ref, and
                // that step runs even when the value is null.
                if (ViewModelPinData != null) {
                    // read viewModel.getOtpRef().getValue()
                    pinJavaLangStringFormatRootGetResourcesGetStringRString = ViewModelPinData.getValue();
                }
            // read subtitleView.getResources().getString(R.string.label_otp_ref, viewModel.getOtpRef().getValue())
            pinJavaLangStringFormatRootGetResourcesGetStringRString = subtitleView.getResources().getString(R.string.label_otp_ref, pinJavaLangStringFormatRootGetResourcesGetStringRString);
        }
        if (((dirtyFlags & 0x308l) != 0)) {

                // read viewModel.getOtpDigit4()
                if (viewModel != null) {
                    ViewModelOtpDigit4Data = viewModel.getPinDigit4();;
                }
                updateLiveDataRegistration(3, ViewModelOtpDigit4Data);


                if (ViewModelOtpDigit4Data != null) {
                    // read viewModel.getOtpDigit4().getValue()
                    viewModelOtpDigit4DataGetValue = ViewModelOtpDigit4Data.getValue();
                }
        }
        if (((dirtyFlags & 0x310l) != 0)) {

                // read viewModel.getOtpDigit2()
                if (viewModel != null) {
                    ViewModelOtpDigit2Data = viewModel.getPinDigit2();;
                }
                updateLiveDataRegistration(4, ViewModelOtpDigit2Data);


                if (ViewModelOtpDigit2Data != null) {
                    // read viewModel.getOtpDigit2().getValue()
                    viewModelOtpDigit2DataGetValue = ViewModelOtpDigit2Data.getValue();
                }
        }
        if (((dirtyFlags & 0x320l) != 0)) {

                // read viewModel.getOtp()
                if (viewModel != null) {
                    ViewModelOTPData = viewModel.getPinCode();;
                }
                updateLiveDataRegistration(5, ViewModelOTPData);


                if (ViewModelOTPData != null) {
                    // read viewModel.getOtp().getValue()
                    viewModelOTPDataGetValue = ViewModelOTPData.getValue();
                }


                // Length defaults to 0 for a null value, so a missing pin code disables all four
                // digit boxes below.
                viewModelOTPDataGetValueJavaLangStringLength = 0;
                if (viewModelOTPDataGetValue != null) {
                    // read viewModel.getOtp().getValue().length
                    viewModelOTPDataGetValueJavaLangStringLength = viewModelOTPDataGetValue.length();
                }
            // read viewModel.getOtp().getValue().length == (2)
            viewModelOTPDataGetValueJavaLangStringLengthEq2 = (viewModelOTPDataGetValueJavaLangStringLength) == (2);
            // read viewModel.getOtp().getValue().length == (1)
            viewModelOTPDataGetValueJavaLangStringLengthEq1 = (viewModelOTPDataGetValueJavaLangStringLength) == (1);
            // read viewModel.getOtp().getValue().length == (4)
            viewModelOTPDataGetValueJavaLangStringLengthEq4 = (viewModelOTPDataGetValueJavaLangStringLength) == (4);
            // read viewModel.getOtp().getValue().length == (3)
            viewModelOTPDataGetValueJavaLangStringLengthEq3 = (viewModelOTPDataGetValueJavaLangStringLength) == (3);
        }
        if (((dirtyFlags & 0x340l) != 0)) {

                // read viewModel.getOtpDigit1()
                if (viewModel != null) {
                    ViewModelOtpDigit1Data = viewModel.getPinDigit1();;
                }
                updateLiveDataRegistration(6, ViewModelOtpDigit1Data);


                if (ViewModelOtpDigit1Data != null) {
                    // read viewModel.getOtpDigit1().getValue()
                    viewModelOtpDigit1DataGetValue = ViewModelOtpDigit1Data.getValue();
                }
        }
        if (((dirtyFlags & 0x380l) != 0)) {

                // read viewModel.getOtpDigit3()
                if (viewModel != null) {
                    ViewModelOtpDigit3Data = viewModel.getPinDigit3();;
                }
                updateLiveDataRegistration(7, ViewModelOtpDigit3Data);


                if (ViewModelOtpDigit3Data != null) {
                    // read viewModel.getOtpDigit3().getValue()
                    viewModelOtpDigit3DataGetValue = ViewModelOtpDigit3Data.getValue();
                }
        }
    }
    // Only invalidateAll sets 0x200, so this runs on the first pass, and again only if
    // invalidateAll is called again; the handlers and text watcher then stay installed.
    if ((dirtyFlags & 0x200l) != 0) {

        // messageView's clicks reach onClick as sourceId 1 and titleView's as sourceId 2.
        this.messageView.setOnClickListener(mCallback1);
        this.titleView.setOnClickListener(mCallback2);
        // The inverse listener fills only the after-change slot; the null arguments leave the
        // before-change and on-change hooks unset.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hiddenInput, null, null, null, otpInverseListener);
    }
    if ((dirtyFlags & 0x301l) != 0) {

        this.resendButton.setEnabled(ViewModelBDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelBDataGetValue);
    }
    if ((dirtyFlags & 0x302l) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, viewModelRefDataGetValue);
    }
    if ((dirtyFlags & 0x320l) != 0) {

        // Exactly one box is enabled for each length. For example, a 2-character code enables only
        // otpDigit2, and lengths 0 or above 4 enable none.
        this.otpDigit1.setEnabled(viewModelOTPDataGetValueJavaLangStringLengthEq1);
        this.otpDigit2.setEnabled(viewModelOTPDataGetValueJavaLangStringLengthEq2);
        this.otpDigit3.setEnabled(viewModelOTPDataGetValueJavaLangStringLengthEq3);
        this.otpDigit4.setEnabled(viewModelOTPDataGetValueJavaLangStringLengthEq4);
        // Pushes the code into the hidden input after each pin-code change, including changes that
        // started from the input itself.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hiddenInput, viewModelOTPDataGetValue);
    }
    if ((dirtyFlags & 0x340l) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit1, viewModelOtpDigit1DataGetValue);
    }
    if ((dirtyFlags & 0x310l) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit2, viewModelOtpDigit2DataGetValue);
    }
    if ((dirtyFlags & 0x380l) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit3, viewModelOtpDigit3DataGetValue);
    }
    if ((dirtyFlags & 0x308l) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit4, viewModelOtpDigit4DataGetValue);
    }
    if ((dirtyFlags & 0x304l) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, pinJavaLangStringFormatRootGetResourcesGetStringRString);
    }
  }
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    com.lanlenia.android.authentication.ui.otpverification.OtpVerificationViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is the id given to BindingClickListener in the constructor: 2 calls resendOtp and 1
    // calls onBackClicked. Both are skipped when no view model is set, and any other id does
    // nothing.
    switch(sourceId) {
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.resendOtp();
        }
        break;
      }
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onBackClicked();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1l): viewModel.getResendButtonEnabled()
      flag 1 (0x2l): viewModel.getErrorMessage()
      flag 2 (0x4l): viewModel.getOtpRef()
      flag 3 (0x8l): viewModel.getOtpDigit4()
      flag 4 (0x10l): viewModel.getOtpDigit2()
      flag 5 (0x20l): viewModel.getPinCode()
      flag 6 (0x40l): viewModel.getOtpDigit1()
      flag 7 (0x80l): viewModel.getOtpDigit3()
      flag 8 (0x100l): viewModel
      flag 9 (0x200l): initial binding
    flag mapping end*/
}
