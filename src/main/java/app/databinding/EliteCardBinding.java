/*
 * Binds the elite card layout. mapBindings fills five slots: the card root at 0, and the
 * background image, expiry text and two buttons at 1 to 4 by id. The constructor passes these to
 * MaterialCardBinding. No expression values are bound, so executeBindings only clears mDirtyFlags.
 * invalidateAll sets the flags to 1 and requests a rebind, and hasPendingBindings reports true
 * until the flags are cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class EliteCardBinding extends MaterialCardBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.elite_card_bg_image, 1);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.expiry_time, 2);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.show_qr_btn, 3);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.register_bond_btn, 4);
    }
    /**
     * Starts with every bit set, so a bind is pending from construction.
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
    
    public EliteCardBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private EliteCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 4 (register_bond_btn) is passed before slot 3 (show_qr_btn); swapping them would
        // put each button in the other's parent field.
        super(bindingComponent, root, 0 , (MaterialCardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (MaterialButton) bindings[4], (MaterialButton) bindings[3] );
        // Clears the layout tag on the card root once mapBindings has used it.
        this.cardView.setTag(null);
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
