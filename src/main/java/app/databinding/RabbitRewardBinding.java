/*
 * Binds a reward panel with no data expressions. Four child ids are mapped to slots 1 to 4, and
 * the root sits in slot 0. All five views, including the root, go to the superclass constructor in
 * its fixed parameter order. The dirty flag only records that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class RabbitRewardBinding extends ContentPanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here decide which array entry each cast below reads, so changing one means
    // changing its cast too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rabbit, 1);
    sViewsWithIds.put(R.id.rabbitRewardLabel, 2);
    sViewsWithIds.put(R.id.linkAccountLabel, 3);
    sViewsWithIds.put(R.id.rabbitIconArrowImageView, 4);
  }
  // pending binding flags
  private long mDirtyFlags = -1L;

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist, so a run only clears the flag.
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag starts at -1, so a fresh binding reports pending work until its first run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      return false;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because this binding declares no variables.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public RabbitRewardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The length 5 covers slot 0 for the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RabbitRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The root in slot 0 is passed as the last argument, cast to ConstraintLayout; a different
      // root type throws ClassCastException.
      super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    // descriptionLayout is not declared in this class. It must already hold bindings[0] when the
    // superclass constructor returns, or this call throws.
    this.descriptionLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }
}
