/*
 * Concrete PizzasCollectionBinding for a list screen rooted in a NestedScrollView. mapBindings
 * collects the root and five id'd views (a section layout, full-pan and half-pan buttons, a
 * RecyclerView and a progress bar) into a 6-slot array that the private constructor passes on. No
 * expressions are bound, so invalidateAll only sets the dirty flag and executeBindings only clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public class ProductListBinding extends PizzasCollectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes  = null;
    private static final SparseIntArray     sViewsWithIds = new SparseIntArray();
    private              long               mDirtyFlags   = -1L;

    private final     NestedScrollView container2;


    public ProductListBinding(DataBindingComponent bindings,  View root) {
        // 6 slots: the root in slot 0 plus the five ids mapped in the static block.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the 64-bit flag under the lock shared with invalidateAll and executeBindings, so it
     * never sees a half-written value.
     */
    public boolean hasPendingBindings(){
        synchronized (this){
            if (mDirtyFlags != 0L){
                return true;
            }
            return false;

        }
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

 /**
  * No observable fields are registered, so every change reports false and no rebind follows.
  */
 protected boolean onFieldChange(int fieldIndex, Object obj, int bindingIndex){
        return false;
    }

    private ProductListBinding(DataBindingComponent bindings,  View root, Object[] views){
        // The buttons (slots 2 and 3) come first and the section layout (slot 1) last, matching
        // the superclass's parameters rather than the slot order.
        super(bindings, root, 0, (TextView) views[2], (TextView) views[3], (ProgressBar) views[5], (RecyclerView) views[4], (LinearLayout) views[1]);
        this.container2 = (NestedScrollView)views[0];
        // Clears the tag mapBindings read from the root before setRootTag links this binding to
        // it.
        this.container2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    static {
        ProductListBinding.sViewsWithIds.put(R.id.section, 1);
        sViewsWithIds.put(R.id.fullPanButton, 2);
        sViewsWithIds.put(R.id.halfPanButton, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.listProgressbar, 5);
    }
}
