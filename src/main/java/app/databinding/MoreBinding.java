/*
 * Binds the balance screen layout, declared as FragmentRrBalanceBinding, to a MoreViewModel. It
 * shows the view model's points LiveData as formatted text and sends taps on two buttons to view
 * model actions. Dirty bits mean: 0x1 the LiveData changed, 0x2 a view model was set, 0x4
 * invalidateAll. Each text pass re-registers the LiveData in local field slot 0, so an update
 * comes back through onFieldChange and onDataChanged as bit 0x1 and a rebind. The click listeners
 * are attached only on an invalidateAll pass and read mViewModel when tapped.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanlenia.android.more.MoreViewModel;

import callback.BindingClickListener;

public class MoreBinding extends FragmentRrBalanceBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

static {
    // Slots 4 to 7 hold views without bindings; mapBindings finds slots 1 to 3 (balance text and
    // both buttons) through binding tags, and slot 0 is the root.
    viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.dividerContentCenter, 4);
    viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.balanceRRImageView, 5);
    viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.currentBalanceLabel, 6);
    viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.boxPartyImageView, 7);
}

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long dirtyFlags = -1;
    public MoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the binding library schedule a
        // rebind; any other id is ignored.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
 @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(MoreViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass reads the points LiveData from
            // the new view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids 1 and 2 come from the two listeners made in the constructor, 1 for the
        // primary button and 2 for the secondary. Any other id, or a null view model, does
        // nothing.
        switch(sourceId) {
            case 1:
                {
                    MoreViewModel viewModel = this.mViewModel;
                    if (viewModel != null) { viewModel.checkEnableAction(); }
                }
                break;
            case 2:
                {
                    MoreViewModel viewModel = this.mViewModel;
                    if (viewModel != null) { viewModel.onBestPriceGuaranteeClicked(); }
                }
                break;
        }
    }
 @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during the pass sets
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MoreViewModel viewModel = this.mViewModel;

        boolean dataLabelTextNotNull = false;
        String dataLabelTextText = null;

        // 0x1 (point data) and 0x2 (view model) rebind the balance text; 0x4 sets the click listeners once
        long dirtyFlagsAnd0x7L = dirtyFlags & 0x7L;
        if (dirtyFlagsAnd0x7L != 0) {
            LiveData<String> dataLabelText = null;
            // With no view model, dataLabelText stays null and the text becomes the format filled
            // with an empty argument.
            if (viewModel != null) {
                dataLabelText = viewModel.getRabbitPoints();
            }
            // Re-registers slot 0 on the current LiveData and drops the observer on any earlier
            // one; null clears the slot.
            updateLiveDataRegistration(0, dataLabelText);

            if (dataLabelText != null) {
                // getValue is null until the LiveData holds a value.
                dataLabelTextText = dataLabelText.getValue();
            }
            dataLabelTextNotNull = dataLabelTextText != null;
            if (dirtyFlagsAnd0x7L != 0) {
                dirtyFlags |= dataLabelTextNotNull ? 0x10L : 0x8L;
            }
        }
        if ((dirtyFlagsAnd0x7L) != 0) {
            if (!dataLabelTextNotNull) {
                // Keeps String.format from writing the word null. For example, a value of "120"
                // becomes the format argument, while a missing value becomes "".
                dataLabelTextText = "";
            }
            dataLabelTextText = 
                    String.format(balanceTextView.getResources()
                            .getString(com.minorfoodgroup.one1112.one.R.string.label_current_point_format), dataLabelTextText);
        }
        if (dirtyFlagsAnd0x7L != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(balanceTextView, dataLabelTextText);
        }
        // Only invalidateAll sets 0x4, so the listeners are attached once per full invalidation,
        // not on view model or data changes.
        if ((dirtyFlags & 0x4L) != 0) {
           primaryButton.setOnClickListener(firstClickListener);
           secondaryButton.setOnClickListener(secondClickListener);
        }
    }
 @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; the 0x4 pass still
            // refreshes the text because 0x4 is inside the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private MoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for the LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5], // balanceRRImageView
            (android.widget.ImageView) bindings[7], // boxPartyImageView
            (android.widget.TextView) bindings[6], // currentBalanceLabel
            (androidx.constraintlayout.widget.Guideline) bindings[4], // dividerContentCenter
            (android.widget.TextView) bindings[1], // balanceTextView
            (android.widget.Button) bindings[2], // primaryButton
            (android.widget.Button) bindings[3] // secondaryButton
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceTextView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values onClick switches on.
        this.firstClickListener = new BindingClickListener(this, 1);
        this.secondClickListener = new BindingClickListener(this, 2);
        // Schedules the first pass, which sets the text and attaches both listeners.
        invalidateAll();
    }
}
