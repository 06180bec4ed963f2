/*
 * Concrete binding for the restaurant list layout: a LinearLayoutCompat root holding a divider, a
 * title text and a RecyclerView, and the RecyclerView becomes the parent's recyclerView field. The
 * layout binds no variables, so executeBindings only clears the dirty flags and onFieldChange
 * never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public class RestaurantListBinding extends DialogRestaurantsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are filled by ID lookup, and slot 0 is the root, which gives the four slots
        // requested below.
        sViewsWithIds.put(R.id.vRestaurantDivider, 1);
        sViewsWithIds.put(R.id.tvRestaurants, 2);
        sViewsWithIds.put(R.id.rvRestaurants, 3);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat linearLayout;

    public RestaurantListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private RestaurantListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The view with ID rvRestaurants, in slot 3, is what callers reach as recyclerView. The
        // divider and title are passed in their parameter positions.
        super(_bindingComponent, _root, 0
            , (RecyclerView) _bindings[3]
            , (TextView) _bindings[2]
            , (View) _bindings[1]
            );
        this.linearLayout = (LinearLayoutCompat) _bindings[0];
        // Clears the root's tag after mapping.
        this.linearLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting one bit makes hasPendingBindings true until the next executeBindings clears
            // it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
