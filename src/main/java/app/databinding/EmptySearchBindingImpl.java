/*
 * Wraps an empty-search layout whose four child views are located only by id. The layout has no
 * binding expressions, so a bind only clears the pending flag. The constructor maps the tree into
 * five slots, hands them to LayoutEmptySearchBinding and invalidates once so that one initial pass
 * is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class EmptySearchBindingImpl extends LayoutEmptySearchBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Each value is the slot index the constructor casts. The image is at 1, the title at 2,
        // the description at 3 and the button at 4.
        final SparseIntArray _views = viewsWithIds = new SparseIntArray();
        _views.put(R.id.ivEmptySearch, 1);
        _views.put(R.id.tvEmptySearchTitle, 2);
        _views.put(R.id.tvEmptySearchDescription, 3);
        _views.put(R.id.btEmptySearchBack, 4);
    }

    public EmptySearchBindingImpl(final DataBindingComponent bindingComponent, final View rootView) {
        // Five slots: the root at 0, plus the four id-only views.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, includes, viewsWithIds));
    }

    private EmptySearchBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire bind. hasPendingBindings reports false afterwards
            // until invalidateAll runs again.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a bind as pending, and 1 is the only bit this class uses.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
