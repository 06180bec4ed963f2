/*
 * Binds the insufficient-fund fragment layout; its only job is to make a tap on the confirm button
 * call dismiss on the current view model. Dirty bit 0x1 marks a new view model and 0x2 a full
 * invalidation. executeBindings attaches the click listener only when 0x2 is set, which
 * invalidateAll does from the constructor. The listener reads mViewModel at click time, so a view
 * model set later takes effect without attaching the listener again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.truemoneypayment.ui.insufficientfund.DorbeTorInsufficientFundViewModel;

import callback.BindingClickListener;

public class DorbeTorInsufficientFundBinding extends FragmentDorbeTorInsufficientFundBinding implements BindingClickListener.ClickCallback {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 4 come from these ids; mapBindings finds slot 1, the confirm button, through its
     * binding tag, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.logoImageView, 2);
        viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.titleTextView, 3);
        viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.descriptionTextView, 4);
    }

    // views
    private final FrameLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1;
    public DorbeTorInsufficientFundBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
 @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setViewModel(DorbeTorInsufficientFundViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests this bit, so setting a view model alone leaves the views
            // as they are.
            dirtyFlags |= 0x1L;
        }

        // Sends property id 18 to registered callbacks, then schedules a binding pass.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        {
            DorbeTorInsufficientFundViewModel viewModel = this.mViewModel;

            if (viewModel != null) { viewModel.dismiss(); }
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and resets the flags under the lock, so a change made during the pass marks a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) !=0 ) {

            this.confirmButton.setOnClickListener(clickListener);
        }
    }
 @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags !=0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any pending 0x1 bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    private DorbeTorInsufficientFundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 1 confirm button, 4 description text, 2 logo image, 3 title text.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1],
                (android.widget.TextView) bindings[4],
         (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3]
                 );

        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Source id 1 is the value onClick receives.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
