/*
 * Maps a search text input layout, a ConstraintLayout holding a search icon, an edit text and a
 * close icon, into its base binding class. With no variables declared, executeBindings only resets
 * the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class SearchTextInputBinding extends AbstractSearchTextInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Three id-based slots plus the root in slot 0 give an array length of 4.
        viewIdMap.put(R.id.ivSearchTextInputSearch, 1);
        viewIdMap.put(R.id.etSearchTextInput, 2);
        viewIdMap.put(R.id.ivSearchTextInputClose, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchTextInputBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private SearchTextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the edit text first, then the close icon (slot 3) and then the
        // search icon (slot 1). Swapping the two AppCompatImageView casts would still compile but
        // would hand over the wrong views.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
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
            // The single bit 0x1 keeps hasPendingBindings true until the scheduled pass clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
