/*
 * Data binding for a layout whose root is a NestedScrollView holding one ComposeView. It declares
 * no variables, so a binding pass only clears the dirty flag. The public constructor maps the
 * inflated hierarchy into a two-slot array, and the private one hands the ComposeView to the base
 * class and then forces a first pass through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class ComposeScreenBinding extends AbstractComposeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 1 is resolved by view id; slot 0 is the root, which this map does not list.
        viewIdMap.put(R.id.composeView, 1);
    }
    // views
    @NonNull
    private final NestedScrollView rootScrollView;

    public ComposeScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private ComposeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            );
        this.rootScrollView = (NestedScrollView) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on it.
        this.rootScrollView.setTag(null);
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
            // 0x1 is the only bit this binding uses; hasPendingBindings reports true until
            // executeBindings resets it to 0.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
