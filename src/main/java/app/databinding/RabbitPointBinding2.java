/*
 * Binds a list-item layout whose text view shows a rate label built from an integer position.
 * setPosition stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings formats the string resource with the position and writes it to the text view
 * when either bit is set. No LiveData is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class RabbitPointBinding2 extends ItemPositionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rrPointImageView, 2);
    }

    private long dirtyFlags = -1L;
    public RabbitPointBinding2(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RabbitPointBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 0 observed fields; slot 0 is the root layout, slot 1 the text view (not in the id map)
        // and slot 2 the image view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPosition(java.lang.Integer Position) {
        // The value is stored before the bit is set, so the next pass formats the new position.
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        java.lang.String positionJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Formats the rate label with position as its only argument; a null position is
                // still passed to String.format rather than skipped.
                positionJavaLangString = java.lang.String.format(textView.getResources().getString(R.string.label_rabbit_point_rate), position);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, positionJavaLangString);
        }
    }
}
