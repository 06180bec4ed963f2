/*
 * Concrete binding for the order tracking progress layout. The public constructor has mapBindings
 * fill an eight-slot array, with the root in slot 0 and the seven id views in slots 1 to 7. The
 * private constructor passes slots 1, 3, 5 and 7 to the superclass as step images and slots 2, 4
 * and 6 as lines. Nothing is observed, so mDirtyFlags tracks only the invalidate bit and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class OrderTrackingProgressBindingImpl extends OrderTrackingProgressBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    includes = null;
    // Slots alternate image and line along the bar: step 1 is slot 1, the line after it is slot 2,
    // and so on up to step 4 in slot 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivOrderTrackingProgressStep1, 1);
    sViewsWithIds.put(R.id.vOrderTrackingProgress1, 2);
    sViewsWithIds.put(R.id.ivOrderTrackingProgressStep2, 3);
    sViewsWithIds.put(R.id.vOrderTrackingProgress2, 4);
    sViewsWithIds.put(R.id.ivOrderTrackingProgressStep3, 5);
    sViewsWithIds.put(R.id.vOrderTrackingProgress3, 6);
    sViewsWithIds.put(R.id.ivOrderTrackingProgressStep4, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public OrderTrackingProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 8 is the root plus the seven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
  }
  private OrderTrackingProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[7]
        , (View) bindings[2]
        , (View) bindings[4]
        , (View) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class sets, and it stays set until executeBindings runs.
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
    // Only the flag is cleared; no view is touched because no expression is bound.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
