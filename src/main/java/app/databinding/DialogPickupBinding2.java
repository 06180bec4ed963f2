/*
 * Concrete binding for the pickup dialog layout, which has no variables or observed fields. The
 * public constructor runs mapBindings over five slots: the root at 0 and the four views listed in
 * viewIdMap at 1 to 4. The private constructor hands those slots to the superclass, tags the root
 * and calls invalidateAll. A binding pass only clears dirtyFlags, so after the first pass
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogPickupBinding2 extends DialogPickupBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root
     * layout.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.ivDialogPickup, 1);
        viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.tvDialogPickupTitle, 2);
        viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.tvDialogPickupDescription, 3);
        viewIdMap.put(com.minorfoodgroup.one1112.one.R.id.btDialogPickup, 4);
    }

    // views
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first executeBindings;
     * reads and writes go through synchronized(this).
     */
    private long dirtyFlags = -1;
    public DialogPickupBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
 @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

     @Override
     protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; resetting to 0 is the whole binding pass.
            this.dirtyFlags = 0;
        }
    }
     @Override
     public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags !=0;
        }
    }

     @Override
     public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true, and requestRebind then schedules
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private DialogPickupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there are no observables; the slots follow viewIdMap: 4
        // button, 1 image, 3 description text, 2 title text.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4],
         (android.widget.ImageView) bindings[1]
                 , (android.widget.TextView) bindings[3]
                 , (android.widget.TextView) bindings[2]
                 );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding library can later find it from that
        // view.
        setRootTag(root);

        invalidateAll();
    }

}
