/*
 * Connects a layout with a confirm and a cancel button to a DorbeTorInvalidAccountViewModel. Each
 * button gets a BindingClickListener whose source id routes the click back into onClick here,
 * which forwards it to whatever view model is current. Views are located once by mapBindings, and
 * listeners are attached on the first executeBindings pass after invalidateAll. Bits in
 * mDirtyFlags, set and cleared under synchronized(this), record what still needs binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.truemoneypayment.ui.invalidaccount.DorbeTorInvalidAccountViewModel;

import callback.BindingClickListener;

public class DorbeTorInvalidAccountBinding extends FragmentDorbeTorInvalidAccountBinding implements BindingClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding tags get slots 3 to 5 through this map; the root and the
     * two buttons fill slots 0 to 2 from their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll; executeBindings clears both.
     */
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.logoImageView, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.descriptionTextView, 5);
    }

    public DorbeTorInvalidAccountBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The local field count is 0, so no change notification can mark this binding dirty.
        return false;
    }

    @Override // app.databinding.FragmentDorbeTorInvalidAccountBinding
    public void setViewModel(DorbeTorInvalidAccountViewModel dorbeTorInvalidAccountViewModel) {
        this.viewModel = dorbeTorInvalidAccountViewModel;
        // Bit 1 only requests a rebind, and executeBindings never tests it. Clicks read
        // this.viewModel at click time, so a new view model takes effect without reattaching
        // listeners.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // callback.BindingClickListener.ClickCallback
    public final void onClick(int sourceId, View view) {
        boolean hasViewModel = false;
        // Id 1 belongs to the confirm button's listener and id 2 to the cancel button's, as wired
        // in executeBindings. A click with a null view model or any other id is dropped.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DorbeTorInvalidAccountViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.emitInvalidAccount();
                    return;
                }
                return;
            }
            return;
        }
        DorbeTorInvalidAccountViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            viewModel.emitAccountAction();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means bits set by a setter during this pass
            // survive for the next one.
            this.mDirtyFlags = 0L;
        }
        // Only the invalidate-all bit attaches the listeners, so this happens on the first pass
        // and after each invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            this.confirmButton.setOnClickListener(this.mCallback1);
            this.cancelButton.setOnClickListener(this.mCallback2);
        }
    }

    private DorbeTorInvalidAccountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[1], (Button) bindings[2], (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4]);
        // Marks every bit dirty until invalidateAll below narrows the value to 2.
        this.mDirtyFlags = -1L;
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
