/*
 * Concrete binding for a search history row: a text view and two image views, recent and delete,
 * under a ConstraintLayout root. mapBindings fills a four-slot array, with the root at 0 and the
 * ids at 1 to 3. The private constructor passes slots 3, 2 and 1 to SearchHistoryItemBinding in
 * that order. With no variables, the dirty flag records only invalidation, and executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class SearchHistoryItemBinding2 extends SearchHistoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray sViewsWithIds;

  static {
    includes = null;
    // Slot 1 is the text, slot 2 the recent icon and slot 3 the delete icon; the super call
    // depends on these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSearchHistory, 1);
    sViewsWithIds.put(R.id.ivSearchHistoryRecent, 2);
    sViewsWithIds.put(R.id.ivSearchHistoryDelete, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SearchHistoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
  }
  private SearchHistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    // Slot 0 is the root view, and the cast requires the layout's top view to be a
    // ConstraintLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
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
