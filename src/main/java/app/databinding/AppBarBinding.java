/*
 * Binds an app bar whose layout has no data expressions. The public constructor collects the
 * layout's views into a four-slot array. The private constructor hands the back icon, title and
 * action icon to the superclass and keeps the root bar, then marks the binding dirty. With no
 * variables, the dirty flag only records whether a rebind was requested since the last run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class AppBarBinding extends ViewAppBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each child id to its slot in the bindings array; slot 0 is kept for the root, so the
    // three ids take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAppBarBack, 1);
    sViewsWithIds.put(R.id.tvAppBarTitle, 2);
    sViewsWithIds.put(R.id.ivAppBarAction, 3);
  }
  // views
  @NonNull
  private final com.google.android.material.appbar.AppBarLayout appBarLayout;
  // pending binding flags
  private long mDirtyFlags = -1L;

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so a run only clears the pending flag.
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // The flag field starts at -1, so a new binding reports pending work until its first run.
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public AppBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 sizes the array for the root in slot 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments are positional and must follow the superclass constructor's order, which is why
      // slot 3 comes before slot 1.
      super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[0];
    this.appBarLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }
}
