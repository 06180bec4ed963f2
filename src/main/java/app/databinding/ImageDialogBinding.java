/*
 * Binds the full-screen image dialog layout, which has no data expressions. The public constructor
 * collects the root frame and three mapped children into an array. The private constructor passes
 * the background, close button and image view to the superclass and keeps the frame. The dirty
 * flag only records a requested rebind, and the last constructor step requests one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class ImageDialogBinding extends DialogStickerFullScreenImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Child ids take slots 1 to 3; slot 0 holds the root frame that backgroundLayout is cast from.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backgroundLayout, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.imageView, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout backgroundLayout;
  // pending binding flags
  private long mDirtyFlags = -1L;

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist, so running only resets the flag to zero.
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending; the field starts at -1, so this is true before the
      // first run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      return false;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting a single bit is enough here because no variable bits exist.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public ImageDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 4 must exceed the largest slot number in the id map, which is 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ImageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is cast to ConstraintLayout even though the field for slot 0 is a FrameLayout; a
      // layout whose views have other types fails with ClassCastException here.
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.lanlenia.PizzaImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      );
    this.backgroundLayout = (android.widget.FrameLayout) bindings[0];
    this.backgroundLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
