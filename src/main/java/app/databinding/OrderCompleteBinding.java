/*
 * Concrete binding for a layout with no bindable expressions. It maps the inflated tree into nine
 * slots, passes the text views and guidelines to its superclass, and keeps only a dirty flag.
 * invalidateAll sets the flag and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class OrderCompleteBinding extends GiveLocationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * A nonzero value means a pass is pending, and the constructor's invalidateAll replaces this
     * starting value with 1.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // With no included layouts, the tree holds only slot 0 (the root) and the eight id-mapped
        // views in slots 1 to 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enjoyTextView, 1);
        sViewsWithIds.put(R.id.tpcTextView, 2);
        sViewsWithIds.put(R.id.inOneOrderTextView, 3);
        sViewsWithIds.put(R.id.nextButton, 4);
        sViewsWithIds.put(R.id.skipTextView, 5);
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.guidelineTop, 8);
    }

    public OrderCompleteBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private OrderCompleteBinding(@NonNull DataBindingComponent component, @NonNull View view,
            @NonNull Object[] bindings) {
        // Flag 0 means no observed local fields. The slots are passed out of index order, for
        // example 7 (guidelineEnd) before 6 (guidelineStart), so each cast must follow the
        // parameter list.
        super(component, view, 0
                , (TextView) bindings[1]
                , (Guideline) bindings[7]
                , (Guideline) bindings[6]
                , (Guideline) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }
}
