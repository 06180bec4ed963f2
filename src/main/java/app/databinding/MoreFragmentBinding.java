/*
 * Binds a scrolling account menu layout whose only dynamic part is an included layout, held as the
 * contained binding toolbarInclude. The outer binding has no expressions of its own. Its dirty
 * flags only record that a pass is due, and hasPendingBindings, invalidateAll and executeBindings
 * each pass through to the included binding. A change reported by the include arrives in
 * onFieldChange as local field 0, marks this binding dirty, and schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class MoreFragmentBinding extends FragmentMoreBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ScrollView mboundView0;

    static {
        // The array has 35 slots. The include declared inside the view at slot 1 names
        // layout_rabbit_reward and puts its binding at slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(35);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_rabbit_reward"}, new int[]{2}, new int[]{R.layout.layout_rabbit_reward});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that have ids but no binding tags get slots 3 to 34 through this map.
        sparseIntArray.put(R.id.ivMoreAccountHeader, 3);
        sparseIntArray.put(R.id.ivMoreAccountAvatar, 4);
        sparseIntArray.put(R.id.tvMoreAccountName, 5);
        sparseIntArray.put(R.id.tvMoreAccountEmail, 6);
        sparseIntArray.put(R.id.clMoreMenuItemsContainer, 7);
        sparseIntArray.put(R.id.clMoreMenuMyProfile, 8);
        sparseIntArray.put(R.id.ivMoreMenuMyProfile, 9);
        sparseIntArray.put(R.id.tvMoreMenuMyProfile, 10);
        sparseIntArray.put(R.id.vMoreMenuMyProfileSeparator, 11);
        sparseIntArray.put(R.id.clMoreMenuSavedAddress, 12);
        sparseIntArray.put(R.id.ivMoreMenuSavedAddress, 13);
        sparseIntArray.put(R.id.tvMoreMenuSavedAddress, 14);
        sparseIntArray.put(R.id.vMoreMenuSavedAddressSeparator, 15);
        sparseIntArray.put(R.id.clMoreMenuPayment, 16);
        sparseIntArray.put(R.id.ivMoreMenuPayment, 17);
        sparseIntArray.put(R.id.tvMoreMenuPayment, 18);
        sparseIntArray.put(R.id.vMoreMenuPaymentSeparator, 19);
        sparseIntArray.put(R.id.clMoreMenuHelp, 20);
        sparseIntArray.put(R.id.ivMoreMenuHelp, 21);
        sparseIntArray.put(R.id.tvMoreMenuHelp, 22);
        sparseIntArray.put(R.id.vMoreMenuHelpSeparator, 23);
        sparseIntArray.put(R.id.clMoreMenuLanguage, 24);
        sparseIntArray.put(R.id.ivMoreMenuLanguage, 25);
        sparseIntArray.put(R.id.tvMoreMenuLanguage, 26);
        sparseIntArray.put(R.id.tvMoreMenuLanguageSeparator, 27);
        sparseIntArray.put(R.id.clMoreMenuBestPrice, 28);
        sparseIntArray.put(R.id.ivMoreBestPrice, 29);
        sparseIntArray.put(R.id.tvMoreMenuBestPrice, 30);
        sparseIntArray.put(R.id.gMoreSignIn, 31);
        sparseIntArray.put(R.id.gMoreBestPriceGuarantee, 32);
        sparseIntArray.put(R.id.tvMoreVersion, 33);
        sparseIntArray.put(R.id.btMoreSignIn, 34);
    }

    public MoreFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Only a fieldId of 0 sets bit 1 and reports the change; any other id returns false and leaves
     * the flags alone.
     */
    private boolean onChangeIncludeRewardLayout(ContentPanelBinding contentPanelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the one observed field, matching the count of 1 passed to the
        // superclass constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludeRewardLayout((ContentPanelBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer flags are checked first. The include is asked only when they are clear, so a
        // pending include alone still makes this return true.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces earlier bits, because executeBindings ignores which bits were
            // set.
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated as well, so its next pass rebinds all of its own expressions.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // The flags are cleared without being read, since no outer view depends on them; the pass
        // only runs the include's pending bindings.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    private MoreFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (Button) bindings[34], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[12], (Group) bindings[32], (Group) bindings[31], (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[29], (ImageView) bindings[21], (ImageView) bindings[25], (ImageView) bindings[9], (ImageView) bindings[17], (ImageView) bindings[13], (ContentPanelBinding) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[30], (TextView) bindings[22], (TextView) bindings[26], (View) bindings[27], (TextView) bindings[10], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[33], (View) bindings[23], (View) bindings[11], (View) bindings[19], (View) bindings[15]);
        // Every bit is set until invalidateAll at the end narrows the value to 2.
        this.mDirtyFlags = -1L;
        this.layoutMember.setTag(null);
        // Registering the include as contained routes its rebind requests through this binding, so
        // they run inside this binding's pass.
        setContainedBinding(this.toolbarInclude);
        ScrollView scrollView = (ScrollView) bindings[0];
        this.mboundView0 = scrollView;
        scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
