/*
 * Concrete binding for the search history list layout: a LinearLayout root holding one
 * RecyclerView. The public constructor maps the tree into two slots, the root at 0 and the list at
 * 1. The private constructor hands the list to SearchHistoryLayoutBinding. Nothing is observed, so
 * invalidateAll sets the 0x1 bit, hasPendingBindings reports it until executeBindings clears it,
 * and onFieldChange ignores every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public class SearchHistoryListBinding extends SearchHistoryLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray sViewsWithIds;

  static {
    includes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the index that the private constructor reads for the list.
    sViewsWithIds.put(R.id.rvSearchHistory, 1);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public SearchHistoryListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
  }
  private SearchHistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    // The cast requires the layout's top view to be a LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
