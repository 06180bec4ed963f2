/*
 * Binds the loyalty rewards layout, which includes the elite_card and add_rewards layouts plus
 * views with ids for two guidelines, a name, a list and a progress bar. The public constructor
 * maps the view tree into eight slots, and the private one passes them to LoyaltyMemberBinding and
 * registers both included bindings. mDirtyFlags uses one bit per included binding plus 0x4 for a
 * full invalidate. Invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to headerBinding and toolbarBinding. There are no expressions of its own to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public class LoyaltyRewardsBinding extends LoyaltyMemberBinding {
  /**
   * Root slot 0 includes elite_card in slot 1 and add_rewards in slot 2, and the size 8 matches
   * the array that mapBindings builds.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"elite_card", "add_rewards"}, new int[] {1, 2}, new int[] {R.layout.elite_card, R.layout.add_rewards});
    // Maps view ids to their slots: guidelines in 3 and 4, name in 5, list in 6, progress bar in
    // 7. These slots come after the include slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_guideline, 3);
    sViewsWithIds.put(R.id.end_guideline, 4);
    sViewsWithIds.put(R.id.name, 5);
    sViewsWithIds.put(R.id.loyaltyList, 6);
    sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.progress_bar, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public LoyaltyRewardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an eight-slot array: slot 0 is the root, 1 and 2 are the included
    // bindings, and 3 to 7 are the id views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LoyaltyRewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two included bindings that onFieldChange watches. The
    // slot indices read here must stay in step with sIncludes and sViewsWithIds.
    super(bindingComponent, root, 2
        , (AbstractCardActionBinding) bindings[2]
        , (MaterialCardBinding) bindings[1]
        , (Guideline) bindings[4]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[5]
        , (ProgressBar) bindings[7]
        , (Guideline) bindings[3]
        );
    // Marks each included binding as contained in this one.
    this.setContainedBinding(toolbarBinding);
    this.setContainedBinding(headerBinding);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root layout's tag; setRootTag then records this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidate bit, kept apart from the change bits 0x1 and 0x2.
        mDirtyFlags = 0x4L;
    }
    headerBinding.invalidateAll();
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding counts as pending here as well.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeEliteCard((AbstractCardActionBinding) object, fieldId);
        case 1 :
            return onChangeAddRewards((MaterialCardBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEliteCard(AbstractCardActionBinding EliteCard, int fieldId) {
    // field id 0 stands for a change of all fields
    if (fieldId == 0) {
      synchronized(this) {
          // Sets bit 0x1 when the binding at local field 0 reports a change to all fields.
          // Returning true reports that this binding is now dirty.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAddRewards(MaterialCardBinding AddRewards, int fieldId) {
    // field id 0 stands for a change of all fields
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 records a whole-object change from the binding at local field 1.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Gives both included bindings the same owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears every bit before the included bindings run their own pending bindings.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(headerBinding);
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
