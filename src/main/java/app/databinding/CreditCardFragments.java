/*
 * Concrete BaseBinding for a layout with no bound expressions. The public constructor has
 * mapBindings collect the root plus twelve id'd views into a 13-slot array, and the private
 * constructor hands those slots to BaseBinding. mDirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, while executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.minorfoodgroup.one1112.one.R;

public class CreditCardFragments extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds  = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so a fresh binding already counts as pending. The
     * constructor then sets it to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout root;

    public CreditCardFragments(DataBindingComponent bindings, View root) {
        // 13 slots: slot 0 for the root FrameLayout plus slots 1 to 12 listed in sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the 64-bit flag under the same lock as the writers, so a half-written value is never
     * seen.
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
        synchronized (this){
            mDirtyFlags =  1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so every change reports false and triggers no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int flag){
        return false;
    }

    private CreditCardFragments(DataBindingComponent bindings,  View root,  Object[] bindingComponents) {
        // Slots are reordered to match BaseBinding's parameters: slot 12 (backButton) goes first
        // and slot 5 (topDivider) last.
        super(bindings, root, 0, (TextView)bindingComponents[12], (View)bindingComponents[8], (TextView)bindingComponents[11], (ImageView)bindingComponents[1], (TextView)bindingComponents[2], (TextView)bindingComponents[4], (TextView)bindingComponents[3], (TextView)bindingComponents[7], (TextView)bindingComponents[6], (TextView)bindingComponents[10], (TextView)bindingComponents[9], (View)bindingComponents[5]);
        this.root = (FrameLayout)bindingComponents[0];
        // Clears the tag mapBindings read from the root, then setRootTag links this binding to the
        // root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        CreditCardFragments.sViewsWithIds.put(R.id.extenderServiceImageView, 1);
        sViewsWithIds.put(R.id.extenderServiceTitleTextView, 2);
        sViewsWithIds.put(R.id.firstRuleTitleTextView, 3);
        sViewsWithIds.put(R.id.firstRuleTextView, 4);
        sViewsWithIds.put(R.id.topDivider, 5);
        sViewsWithIds.put(R.id.secondRuleTitleTextView, 6);
        sViewsWithIds.put(R.id.secondRuleTextView, 7);
        sViewsWithIds.put(R.id.bottomDivider, 8);
        sViewsWithIds.put(R.id.thirdRuleTitleTextView, 9);
        sViewsWithIds.put(R.id.thirdRuleTextView, 10);
        sViewsWithIds.put(R.id.continueButton, 11);
        sViewsWithIds.put(R.id.backButton, 12);
    }
}
