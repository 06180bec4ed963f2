/*
 * Binds a member layout to a RabbitRewardCoMemberViewModel. Three LiveData values fill the title
 * text, the included header's position and the description text, and a Boolean checked value shows
 * or hides the group at slot 4. Each input owns a bit in mDirtyFlags: setters and change callbacks
 * set bits under synchronized(this), and executeBindings reads and clears them, then updates only
 * views whose mask overlaps. Two radio buttons and a submit button route clicks through onClick
 * into the view model. A lifecycle owner must be set for the LiveData to be observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.rrmember.RabbitRewardCoMemberViewModel;

import callback.BindingClickListener;

public class RabbitRewardCoMemberBinding extends FragmentRrCoMemberBinding implements BindingClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Bit meanings: 1 is the getFirstName LiveData, 2 the included header, 4 the
     * getRabbitPointRate LiveData, 8 the getCustomerId LiveData, 16 checked, 32 the view model,
     * and 64 invalidate-all. The masks in executeBindings combine them; for example, 97 = 64 + 32
     * + 1 covers the title.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final Group mboundView4;

    static {
        // The array has 18 slots. The include inside the view at slot 1 names
        // layout_rabbit_point_rate and puts its binding at slot 8, which the constructor passes on
        // as an ItemPositionBinding.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_rabbit_point_rate"}, new int[]{8}, new int[]{R.layout.layout_rabbit_point_rate});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that have ids but no binding tags get slots 9 to 17.
        sparseIntArray.put(R.id.rrRegistrationCompleteTextView, 9);
        sparseIntArray.put(R.id.rrMemberTitleTextView, 10);
        sparseIntArray.put(R.id.rrCoMemberLogoImageView, 11);
        sparseIntArray.put(R.id.rrCoMemberTitleTextView, 12);
        sparseIntArray.put(R.id.rrCoMemberDescriptionTextView, 13);
        sparseIntArray.put(R.id.headerDivider, 14);
        sparseIntArray.put(R.id.secondaryDivider, 15);
        sparseIntArray.put(R.id.connectRRTitleTextView, 16);
        sparseIntArray.put(R.id.choiceGroup, 17);
    }

    public RabbitRewardCoMemberBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 sets bit 2. No mask in executeBindings tests that bit; the header is
     * refreshed by the executeBindingsOn call at the end of every pass.
     */
    private boolean onChangePointRateLayout(ItemPositionBinding itemPositionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the other handlers, fieldId 0 sets this handler's bit and returns true, so the base
     * class schedules a rebind; other ids return false.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPoints(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings (0 title,
        // 2 points, 3 description), and 1 is the included header. Any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData) obj, fieldId);
                }
                return onChangeViewModelPoints((androidx.lifecycle.MutableLiveData) obj, fieldId);
            }
            return onChangePointRateLayout((ItemPositionBinding) obj, fieldId);
        }
        return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without an owner, LiveData registrations do not observe. Passing the owner on lets the
        // header's own LiveData follow the same lifecycle.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.databinding.FragmentRrCoMemberBinding
    public void setChecked(Boolean bool) {
        // Bit 16 is tested only through mask 80, so this refreshes the group's visibility and
        // nothing else. For example, setChecked(true) gives 16 & 80 = 16, and the group becomes
        // VISIBLE.
        this.checked = bool;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override // app.databinding.FragmentRrCoMemberBinding
    public void setViewModel(RabbitRewardCoMemberViewModel rabbitRewardCoMemberViewModel) {
        // Bit 32 is part of masks 97, 100 and 104. A new view model therefore makes the pass
        // re-read all three LiveData values and move the observers onto the new ones.
        this.viewModel = rabbitRewardCoMemberViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // callback.BindingClickListener.ClickCallback
    public final void onClick(int sourceId, View view) {
        boolean hasViewModel = false;
        // Id 1 is the first radio button (enableWelcome), 2 the second (disableWelcome) and 3 the
        // submit button (onContinueClicked). With a null view model or an unknown id the click is
        // ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    RabbitRewardCoMemberViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        viewModel.onContinueClicked();
                        return;
                    }
                    return;
                }
                return;
            }
            RabbitRewardCoMemberViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                viewModel.disableWelcome();
                return;
            }
            return;
        }
        RabbitRewardCoMemberViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            viewModel.enableWelcome();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.checked;
        RabbitRewardCoMemberViewModel rabbitRewardCoMemberViewModel = this.viewModel;
        // 80 = 64 + 16, so visibility is recomputed on a full pass or a checked change. When
        // neither bit is set, the VISIBLE default below is never applied.
        long checkedFlags = 80 & dirtyFlags;
        int visibility;
        if (checkedFlags != 0) {
            // A null checked value unboxes to false, so the group is hidden.
            boolean isChecked = ViewDataBinding.safeUnbox(bool);
            if (checkedFlags != 0) {
                dirtyFlags |= isChecked ? 256L : 128L;
            }
            visibility = isChecked ? View.VISIBLE : View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        String str = null;
        String str3;
        Integer value;
        // 109 = 64 + 32 + 8 + 4 + 1. All LiveData work is skipped unless one of the three values,
        // the view model or a full pass is dirty.
        if ((109 & dirtyFlags) != 0) {
            if ((dirtyFlags & 97) != 0) {
                LiveData<String> titleData = rabbitRewardCoMemberViewModel != null ? rabbitRewardCoMemberViewModel.getFirstName() : null;
                // Re-registering slot 0 moves observation to the current LiveData, or stops it
                // when the view model is null, so later value changes arrive as local field 0.
                updateLiveDataRegistration(0, titleData);
                str3 = titleData != null ? titleData.getValue() : null;
            } else {
                str3 = null;
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData<Integer> pointsData = rabbitRewardCoMemberViewModel != null ? rabbitRewardCoMemberViewModel.getRabbitPointRate() : null;
                updateLiveDataRegistration(2, pointsData);
                // A null view model or LiveData leaves value null, and that null is still passed
                // to setPosition.
                value = pointsData != null ? pointsData.getValue() : null;
            } else {
                value = null;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<String> descriptionData = rabbitRewardCoMemberViewModel != null ? rabbitRewardCoMemberViewModel.getCustomerId() : null;
                updateLiveDataRegistration(3, descriptionData);
                if (descriptionData != null) {
                    str = descriptionData.getValue();
                }
                // The description is formatted with label_rr_co_member_welcome whenever bit 8, 32
                // or 64 is set, even when the id value is null. On those passes the text is
                // therefore never null.
                str = this.descriptionText.getResources().getString(R.string.label_rr_co_member_welcome, str);
            }
        } else {
            str = null;
            str3 = null;
            value = null;
        }
        // Listeners are attached only on a full pass. Clicks read this.viewModel when they happen,
        // so a later setViewModel needs no reattaching.
        if ((dirtyFlags & 64) != 0) {
            this.radioFirst.setOnClickListener(this.mCallback1);
            this.radioSecond.setOnClickListener(this.mCallback2);
            this.submitButton.setOnClickListener(this.mCallback3);
        }
        if (checkedFlags != 0) {
            this.mboundView4.setVisibility(visibility);
        }
        // Each write uses the same mask that computed its value. For example, a points change sets
        // bit 4; 4 & 100 is nonzero, so only the header position is written.
        if ((100 & dirtyFlags) != 0) {
            this.headerLayout.setPosition(value);
        }
        if ((dirtyFlags & 97) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, str3);
        }
        if ((dirtyFlags & 104) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, str);
        }
        // The header runs its own pending bindings last, after setPosition has marked it dirty.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }

    private RabbitRewardCoMemberBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 4, (RadioGroup) bindings[17], (RadioButton) bindings[5], (TextView) bindings[16], (RadioButton) bindings[6], (View) bindings[14], (Button) bindings[7], (ItemPositionBinding) bindings[8], (TextView) bindings[13], (ImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[2], (View) bindings[15]);
        // Every bit is set until invalidateAll at the end narrows the value to 64.
        this.mDirtyFlags = -1L;
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        this.mboundView1 = contentLayout;
        contentLayout.setTag(null);
        Group group = (Group) bindings[4];
        this.mboundView4 = group;
        group.setTag(null);
        this.submitButton.setTag(null);
        // Registering the header as contained routes its rebind requests through this binding's
        // pass.
        setContainedBinding(this.headerLayout);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        // Ids 1, 2 and 3 match the cases in onClick and the views the listeners are attached to in
        // executeBindings.
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback3 = new BindingClickListener(this, 3);
        invalidateAll();
    }
}
