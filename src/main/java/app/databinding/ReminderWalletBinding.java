/*
 * Binds a wallet reminder layout made of a message text view and a continue button inside a
 * FrameLayout. Both views go to TextPairBindingBase and the FrameLayout is kept here; no data is
 * bound, so executeBindings only clears the pending bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class ReminderWalletBinding extends TextPairBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reminderWalletTextView, 1);
        sViewsWithIds.put(R.id.continueButton, 2);
    }
    private final android.widget.FrameLayout rootFrameLayout;

    private long dirtyFlags = -1L;
    public ReminderWalletBinding(DataBindingComponent bindingComponent,
            View root) {
        // 3 slots: the FrameLayout at 0 and the two ids above at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReminderWalletBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // continueButton (slot 2) is passed as the first TextView and reminderWalletTextView (slot
        // 1) as the second, in the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // No expressions exist, so clearing the bit is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
