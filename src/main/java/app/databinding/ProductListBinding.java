package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

/**
 * The root at index 0 is a NestedScrollView. Indices 1 to 5 are the section, the two pan buttons,
 * the list and the progress bar.
 */
public class ProductListBinding extends PizzasCollectionBinding {
    private static final ViewDataBinding.i_2 sIncludes  = null;
    private static final SparseIntArray     sViewsWithIds = new SparseIntArray();
    private              long               mDirtyFlags   = -1L;

    private final     NestedScrollView container2;


    public ProductListBinding(f_2 bindings,  View root) {
        // The count 6 covers indices 0 through 5.
        this(bindings, root, ViewDataBinding.B(bindings, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void m() {
        synchronized (this){
            mDirtyFlags = 0L;
        }
    }

    public boolean v(){
        synchronized (this){
            if (mDirtyFlags != 0L){
                return true;
            }
            return false;

        }
    }

    public void x() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        this.H();
    }

 protected boolean D(int fieldIndex, Object obj, int bindingIndex){
        return false;
    }

    private ProductListBinding(f_2 bindings,  View root, Object[] views){
        // Order follows the superclass parameters: full pan (2), half pan (3), progress bar (5),
        // list (4), section (1). Swapping 2 and 3 still compiles, since both are TextViews.
        super(bindings, root, 0, (TextView) views[2], (TextView) views[3], (ProgressBar) views[5], (RecyclerView) views[4], (LinearLayout) views[1]);
        this.container2 = (NestedScrollView)views[0];
        this.container2.setTag(null);
        N(root);
        x();
    }


    static {
        ProductListBinding.sViewsWithIds.put(R.ViewIds.section, 1);
        sViewsWithIds.put(R.ViewIds.fullPanButton, 2);
        sViewsWithIds.put(R.ViewIds.halfPanButton, 3);
        sViewsWithIds.put(R.ViewIds.recyclerView, 4);
        sViewsWithIds.put(R.ViewIds.listProgressbar, 5);
    }
}
