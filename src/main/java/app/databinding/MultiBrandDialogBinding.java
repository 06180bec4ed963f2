/*
 * Concrete binding for the multi-brand dialog, with no bound expressions. mapBindings fills seven
 * slots: the card root at 0 and the six id-mapped views at 1 to 6. The constructor reorders them
 * into AbstractMultiBrandDialogBinding's parameter order. The dirty-flag methods only track
 * whether a rebind is pending, and executeBindings clears the flags without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class MultiBrandDialogBinding extends AbstractMultiBrandDialogBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slot numbers here must agree with the casts in the private constructor. For example,
     * close_button goes to slot 6 and is cast to MaterialButton as the first view argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.header_image, 1);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.closeIcon, 2);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.header, 3);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.description, 4);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.dontShowMultiBrandCheckBox, 5);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.close_button, 6);
    }
    /**
     * Kept only so its tag can be cleared; this card is the dialog's root.
     */
    private final MaterialCardView mboundView0;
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
            mDirtyFlags = 1;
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
    
    public MultiBrandDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 7 is the root plus the six id entries above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    private MultiBrandDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order follows the parent constructor: close button 6, close icon 2, description
        // 4, check box 5, header 3, header image 1.
        super(bindingComponent, root, 0 , (MaterialButton) bindings[6], (ImageView) bindings[2], (TextView) bindings[4], (CheckBox) bindings[5], (TextView) bindings[3], (ImageView) bindings[1] );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        } 
    }
}
