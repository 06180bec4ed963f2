/*
 * Concrete binding for a rewards card layout whose root is a MaterialCardView holding a background
 * image, a brand logo and a point value text. The constructor maps four slots, passes all of them,
 * the root included, to the superclass and queues one rebind. executeBindings only clears the
 * dirty flag, as nothing is observed or bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class RewardsCardBindingImpl extends LoyaltyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from these IDs; slot 0 is the root card.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.add_rewards_card_bg_image, 1);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.brand_logo, 2);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.point_value, 3);
    }

    /**
     * Bit 0x1 marks a pending rebind. The field holds -1 until the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RewardsCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RewardsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root (slot 0) becomes the superclass's cardView, so this class needs no separate
        // root field.
        super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[3]
        );
        // The root's tag is cleared through cardView, which is the same view as root.
        this.cardView.setTag(null);
        setRootTag(root);
// rebind dirty flags
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // No fields are observed; every change report returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this only clears the pending bit.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
