/*
 * Binds a restaurant status item with no data expressions. The logo, status text and dimmer view
 * are mapped to slots 1 to 3 and handed to the superclass. The root ConstraintLayout is kept from
 * slot 0. The dirty flag only records a requested rebind, and the constructor ends by requesting
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class RestaurantStatusBinding extends ItemRestaurantBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 3; the argument order below differs from the slot order, so text is
    // slot 3 and the dimmer slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivRestaurantLogo, 1);
    sViewsWithIds.put(R.id.vRestaurantDimmer, 2);
    sViewsWithIds.put(R.id.tvRestaurantStatus, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // pending binding flags
  private long mDirtyFlags = -1L;

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions, so only the flag is cleared.
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag starts at -1, so this reports true until the first run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      return false;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices because no variables exist.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public RestaurantStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots hold the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RestaurantStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments are positional; the dimmer is passed as a plain View, so any view type in the
      // layout is accepted there.
      super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[2]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }
}
