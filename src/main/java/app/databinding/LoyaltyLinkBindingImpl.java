/*
 * Maps the fragment_loyalty_link view tree into LoyaltyLinkBinding's fields. The layout has no
 * variables or observed fields, so the binding cycle tracks one pending flag: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.minorfoodgroup.one1112.one.R;

public class LoyaltyLinkBindingImpl extends LoyaltyLinkBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each id-bearing view a slot in the 13-entry array that mapBindings fills; slot 0 is left
   * for the root ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.confirmButton, 1);
    sViewsWithIds.put(R.id.labelNotNow, 2);
    sViewsWithIds.put(R.id.artwork, 3);
    sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.progress_bar, 4);
    sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.title, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.end_guideline, 7);
    sViewsWithIds.put(R.id.start_guideline, 8);
    sViewsWithIds.put(R.id.phone_section, 9);
    sViewsWithIds.put(R.id.phone_no_title, 10);
    sViewsWithIds.put(R.id.phone_no_value, 11);
    sViewsWithIds.put(R.id.back_icon, 12);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public LoyaltyLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to the type the superclass constructor expects; a view of a different type at
   * one of these ids would fail here with ClassCastException.
   */
  private LoyaltyLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[12]
        , (Button) bindings[1]
        , (TextView) bindings[6]
        , (Guideline) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (MaterialCardView) bindings[9]
        , (ProgressBar) bindings[4]
        , (Guideline) bindings[8]
        , (TextView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // After mapping, the root's tag is cleared, and setRootTag then links the root view to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Nothing is written to views; the pass only marks the binding as up to date.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns false for every change, as a zero local field count means nothing is registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutIndex) {
    return false;
  }
}
