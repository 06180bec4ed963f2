/*
 * Concrete LayoutStoreClusterBinding for a store-cluster layout. mapBindings collects the root
 * ConstraintLayout, the cluster image and its text into a 3-slot array, and the private
 * constructor hands slots 1 and 2 to the superclass. With no bound expressions, the flag methods
 * only track a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.minorfoodgroup.one1112.one.R;

public class StoreClusterItemBinding extends LayoutStoreClusterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds  = new SparseIntArray();
    private              long mDirtyFlags       = -1L;
    private final        ConstraintLayout container;

    public StoreClusterItemBinding(final DataBindingComponent bindings,  final  View root) {
        // 3 slots: slot 0 for the root plus ivStoreCluster in slot 1 and tvStoreCluster in slot 2.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the 64-bit flag under the lock shared with its writers, so a half-written value is
     * never seen.
     */
    public boolean hasPendingBindings(){
        synchronized (this){
            if (mDirtyFlags != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized (this){
            // Setting 1 rather than all bits is enough, because hasPendingBindings only tests for
            // nonzero.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int flag){
        return false;
    }

    private StoreClusterItemBinding(final DataBindingComponent bindings, final View root, final Object[] views){
        super(bindings, root, 0, (AppCompatImageView)views[1], (TextView)views[2]);
        this.container = (ConstraintLayout)views[0];
        // Clears the tag mapBindings read from the root, then setRootTag links this binding to the
        // view.
        this.container.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.ivStoreCluster, 1);
        sViewsWithIds.put(R.id.tvStoreCluster, 2);
    }
}
