/*
 * Data binding for a rewards-card layout whose root is a MaterialCardView holding a background
 * image, a brand logo and a button. It declares no variables. The constructor maps four slots,
 * passes them to the base class and forces one pass, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.minorfoodgroup.one1112.one.R;

public class RewardsCardBinding extends AbstractCardActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.add_rewards_card_bg_image, 1);
        viewIdMap.put(R.id.brand_logo, 2);
        viewIdMap.put(R.id.link_tpc_rewards_btn, 3);
    }

    public RewardsCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids listed in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private RewardsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card and also the root, so there is no separate rootLayout field and its
        // tag is cleared through the base class's cardView.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (MaterialButton) bindings[3]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; hasPendingBindings stays true until
            // executeBindings sets the flag to 0.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
