/*
 * Concrete binding for a full-screen popup layout with no bindable expressions. It maps eight
 * slots and hands the button, root, images, scroll view and texts to its superclass. It keeps a
 * single dirty flag that invalidateAll sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;

public class PopupBinding extends FullScreenPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts nonzero, and the constructor's invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 0 is the root, and the ids map to slots 1 to 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvPopup, 1);
        sViewsWithIds.put(R.id.pivPopupImageView, 2);
        sViewsWithIds.put(R.id.ivPopupGradient, 3);
        sViewsWithIds.put(R.id.tvPopupTitle, 4);
        sViewsWithIds.put(R.id.tvPopupDescription, 5);
        sViewsWithIds.put(R.id.pivPopupCloseButton, 6);
        sViewsWithIds.put(R.id.bPopupButton, 7);
    }

    public PopupBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this object's flag counts, because it holds no nested bindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PopupBinding(@NonNull DataBindingComponent component, @NonNull View view,
            @NonNull Object[] bindings) {
        // Flag 0 means no observed local fields, and slot 0, the root, is passed as the
        // ConstraintLayout argument.
        super(component, view, 0
                , (Button) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (NestedScrollView) bindings[1]
                , (PizzaImageView) bindings[6]
                , (PizzaImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // The root's layout tag is cleared, then setRootTag stores this binding on the view, where
        // DataBindingUtil.getBinding finds it.
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Schedules the first pass, so the binding starts with a rebind pending.
        invalidateAll();
    }
}
