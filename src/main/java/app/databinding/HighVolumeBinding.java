/*
 * Concrete data-binding holder for a layout with a FrameLayout root, an image, a description text
 * and a continue button; the three child views are handed to BaseLayoutBinding. It observes no
 * values and binds no expressions, so its rebind cycle only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class HighVolumeBinding extends BaseLayoutBinding  {

    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slots 1 to 3 hold
        // these three views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.highVolumeImageView, 1);
        viewsWithIds.put(R.id.highVolumeDescriptionTextView, 2);
        viewsWithIds.put(R.id.continueButton, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public HighVolumeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 4-slot array, one slot per mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private HighVolumeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root view's tag once mapping has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        // The local field count is 0, so no observed value exists and no change can ask for a
        // rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // With no bound expressions, executing bindings only marks the binding clean.
                this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
