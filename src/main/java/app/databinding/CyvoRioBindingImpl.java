/*
 * Concrete binding for fragment_cyvorio. It keeps one dirty-flag word for itself and forwards
 * lifecycle, invalidate and execute calls to the nested empty-state binding, so the two rebind
 * together. Construction maps the inflated tree into seven slots and hands the known views to the
 * parent. It then registers the nested binding as contained and invalidates to schedule a first
 * pass. A rebind counts as pending if either this object's flags or the nested binding's are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.AppBar;

/**
 * Binds fragment_cyvorio. It also drives the included layout's binding, kept in slot 2,
 * which sits inside the FrameLayout in slot 1.
 */
public class CyvoRioBindingImpl extends CyvoRioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at creation, and the constructor's invalidateAll then overwrites the value
     * with 2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final FrameLayout container;

    static {
        // There are seven slots: 0 is the root, 1 the FrameLayout holding the include, 2 the
        // included binding, and 3 to 6 the id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"layout_empty_order_tracking"}, new int[] {2}, new int[] { R.layout.layout_empty_order_tracking});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abCyvoRio, 3);
        sViewsWithIds.put(R.id.vScrollView, 4);
        sViewsWithIds.put(R.id.rvCyvoRioOrder, 5);
        sViewsWithIds.put(R.id.progressbar, 6);
    }

    public CyvoRioBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the nested binding, and any other id reports no change.
                return onEmptyOrderTrackingChanged((PizzaButtonBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyOrderTracking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // This layout binds no expressions of its own, so the only work is running the nested
        // binding's pending pass.
        ViewDataBinding.executeBindingsOn(emptyOrderTracking);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (emptyOrderTracking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2. A nested change then ORs in 0x1, so 2 becomes 3, and executeBindings
            // resets both bits to 0.
            dirtyFlags = 2;
        }
        emptyOrderTracking.invalidateAll();
        requestRebind();
    }

    private boolean onEmptyOrderTrackingChanged(PizzaButtonBarBinding EmptyOrderTracking, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private CyvoRioBindingImpl(@NonNull DataBindingComponent component, @NonNull View view,
            @NonNull Object[] bindings) {
        // Flag 1 gives one observed local-field slot, matching the single case in onFieldChange,
        // and the views are taken from slots 3 to 6 by type.
        super(component, view, 1
                , (AppBar) bindings[3]
                , (PizzaButtonBarBinding) bindings[2]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[5]
                , (NestedScrollView) bindings[4]
        );
        // Marks this binding as the container of the nested one, so the nested binding's rebind
        // requests go through this binding.
        setContainedBinding(this.emptyOrderTracking);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings matched on while locating the views.
        this.rootLayout.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);

        setRootTag(view);
        invalidateAll();
    }
}
