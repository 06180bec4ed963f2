/*
 * Concrete binding for the other-failed screen. It maps the layout's views into the parent's
 * fields, tracks pending work in the bit set mDirtyFlags, and wires the single button to the view
 * model. invalidateAll sets bit 0x2 and setViewModel sets bit 0x1. executeBindings clears the
 * flags and installs the click listener only when bit 0x2 is set, which happens on the first pass
 * after construction or after any later invalidateAll. A tap calls notifyResult on whichever view
 * model is set at that moment.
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

import com.lanlenia.android.truemoneypayment.ui.otherfailed.DorbeTorOtherFailedViewModel;

import callback.BindingClickListener;

public class DorbeTorOtherFailedBinding extends FragmentDorbeTorOtherFailedBinding implements BindingClickListener.ClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots in the array from mapBindings. The button has no entry here, so it is
     * found by its layout tag and takes slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.logoImageView, 2);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.titleTextView, 3);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.descriptionTextView, 4);
    }
    private final FrameLayout mboundView0;
    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // Reads the field once into a local so that the null check and the call use the same
        // reference; with no view model set, a tap does nothing.
        final DorbeTorOtherFailedViewModel viewModel = this.viewModel;
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.notifyResult();
        }
    }
    private final View.OnClickListener mClickCallback;
    /**
     * -1L sets every bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        } 
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setViewModel(final DorbeTorOtherFailedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property id 18 changed, then schedules a rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    public DorbeTorOtherFailedBinding(final DataBindingComponent bindingComponent, final View root) {
        // There are five slots: the root frame at 0, the button at 1, and the three id-mapped
        // views at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private DorbeTorOtherFailedBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0 , (Button) bindings[1], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3] );
        this.button.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener gets this binding as its ClickCallback and source id 1; onClick does not
        // check sourceId.
        mClickCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
        // A set from setViewModel alone changes nothing here, because onClick reads viewModel at
        // tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mClickCallback);
        }
    }
}
