/*
 * Maps a search screen layout (toolbar, back icon, search field, cart icon with badge, result list
 * and progress bar) into its base binding class. No variables are declared, so nothing is bound
 * from data. After construction, the only work is one forced pass that resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.ui.IconWithBadge;
import com.lanlenia.android.common.ui.SearchEditText;

public class SearchScreenBinding extends AbstractSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 6 are found by id; slot 0 is the ConstraintLayout root, which makes the array
        // length 7.
        viewIdMap.put(R.id.tbSearch, 1);
        viewIdMap.put(R.id.ivSearchBack, 2);
        viewIdMap.put(R.id.setSearch, 3);
        viewIdMap.put(R.id.iwbSearchCart, 4);
        viewIdMap.put(R.id.rvSearch, 5);
        viewIdMap.put(R.id.pbSearch, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private SearchScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class parameter order differs from the slot order: slot 2 (the back icon) comes
        // first and the toolbar, slot 1, comes last. Changing viewIdMap means updating these casts
        // together.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (IconWithBadge) bindings[4]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[5]
            , (SearchEditText) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass; until it runs, hasPendingBindings reports true.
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
