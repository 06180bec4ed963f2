/*
 * Binds a layout that holds one back-to-menu button inside a LinearLayout container onto the
 * PizzaButtonBarBinding fields, and there are no data expressions to evaluate. The constructor
 * maps the views once, clears the container's tag and calls invalidateAll, and executeBindings
 * then only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class BackToMenuButtonBinding extends PizzaButtonBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Index 1 of the mapped array receives the button and index 0 is the root container, so
    // mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.backToMenuButton, 1);
  }
  /**
   * Starts at -1 (every bit set) and becomes 1 in invalidateAll; any nonzero value makes
   * hasPendingBindings report true until executeBindings runs.
   */
  private long mDirtyFlags = -1;

  public BackToMenuButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BackToMenuButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lanlenia.PizzaButton) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    // rebind dirty flags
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

}
