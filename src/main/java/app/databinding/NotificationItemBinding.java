/*
 * Concrete LayoutInboxItemBinding for a notification row whose layout has no bound expressions.
 * mapBindings gathers the root ConstraintLayout and five id'd views (image, title, description,
 * date, unread icon) into a 6-slot array, which the private constructor passes to the superclass.
 * The flag methods only keep pending-rebind bookkeeping: executeBindings clears what invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.minorfoodgroup.one1112.one.R;

public class NotificationItemBinding extends LayoutInboxItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes  = null;
    private static final SparseIntArray     sViewsWithIds = new SparseIntArray();
    private              long               mDirtyFlags   = -1L;

    private final ConstraintLayout container;

    public NotificationItemBinding(DataBindingComponent bindings,  View root) {
        // 6 slots: slot 0 is the root, and slots 1 to 5 come from sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the 64-bit flag under the lock shared with its writers, so a half-written value is
     * never seen.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    /**
     * No observable fields are registered, so every change reports false and never triggers a
     * rebind.
     */
    protected boolean onFieldChange(int index, Object o,  int fieldId) {
        return false;
    }

    private NotificationItemBinding(DataBindingComponent bindings,  View root,  Object[] bindingComponent) {
        // Slots go to the superclass in its parameter order, date (slot 4) first and the unread
        // icon (slot 5) last. Slot 1 is cast to ShapeableImageView.
        super(bindings, root, 0, (TextView)bindingComponent[4], (TextView)bindingComponent[3], (ShapeableImageView)bindingComponent[1], (TextView)bindingComponent[2], (AppCompatImageView)bindingComponent[5]);
        this.container = (ConstraintLayout)bindingComponent[0];
        this.container.setTag(null);
        setRootTag(root);
        // As the last construction step, after the root tag is set, this marks the binding dirty
        // and requests a rebind.
        invalidateAll();
    }

    static {
        NotificationItemBinding.sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.image, 1);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.unreadIcon, 5);
    }
}
