/*
 * Concrete binding for a loyalty registration layout that has no binding expressions. mapBindings
 * collects ten ID-tagged views plus the root into an eleven-slot array, and the constructor hands
 * them to the parent class in its parameter order. Because no variables exist, executeBindings
 * only clears the dirty flags and onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class OnboardingBinding extends FragmentLoyaltyRegisterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each ID's value is its slot in the bindings array. Slot 0 is kept for the root, which is
        // why mapBindings is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmButton, 1);
        sViewsWithIds.put(R.id.labelNotNow, 2);
        sViewsWithIds.put(R.id.artwork, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.termsAndConditions, 5);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.title, 6);
        sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.end_guideline, 8);
        sViewsWithIds.put(R.id.start_guideline, 9);
        sViewsWithIds.put(R.id.back_icon, 10);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public OnboardingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, slot 3, the artwork image, comes first and slot 10, the back icon, comes
        // second. A different order would fail at a cast or bind the wrong view.
        super(_bindingComponent, _root, 0
            , (ImageView) _bindings[3]
            , (ImageView) _bindings[10]
            , (Button) _bindings[1]
            , (TextView) _bindings[4]
            , (Guideline) _bindings[8]
            , (TextView) _bindings[2]
            , (ProgressBar) _bindings[7]
            , (Guideline) _bindings[9]
            , (TextView) _bindings[5]
            , (TextView) _bindings[6]
            );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        // Clears the root's tag once mapBindings has used it to find the views.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No variables are bound, so a pass has nothing to apply and only marks the binding as up
        // to date.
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
            // A single bit is enough because nothing else sets flags. hasPendingBindings stays
            // true from here until the next executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The layout observes no fields, so no change ever asks for a rebind.
        return false;
    }

}
