/*
 * Binds a Sticker to its item views. The name goes to the text, the image URL is passed with 8 to
 * loadImageWithRadius, and the check icon shows a green check or a grey uncheck drawable depending
 * on whether the sticker is selected. setSticker stores the sticker, sets dirty bit 0x1 and asks
 * for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * a lock, reads the sticker when either bit is set, then applies the values to the three views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.binding.ImageViewBindingsKt;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.entity.pizza.Sticker;

public class StickerViewHolderBindingImpl extends StickerViewHolderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    includes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the barrier is looked up by id, at slot 4; the sticker image, name and check icon take
    // slots 1, 2 and 3.
    sViewsWithIds.put(R.id.barrierBottom, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public StickerViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the sticker image, the name, the check icon and the barrier.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
  }
  private StickerViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Barrier) bindings[4]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags on each view that executeBindings writes to.
    this.checkIcon.setTag(null);
    this.stickerImage.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 makes executeBindings refresh all views even before any sticker is set.
        mDirtyFlags = 0x2L;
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
  public void setSticker(@Nullable Sticker Sticker) {
    // The field is written before the flag, so a pass that sees 0x1 reads the new sticker.
    mSticker = Sticker;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // binding id of the sticker variable
    notifyPropertyChanged(16);
    // Asks the superclass to schedule executeBindings for the new sticker.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags inside the lock, so changes made during binding set fresh bits
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean sticker1 = false;
    String imageUrl = null;
    Drawable checkIconAndroidDrawableIcCheckGreenCheckIconAndroidDrawableIcUncheckGrey = null;
    String name = null;
    Sticker sticker = mSticker;

    // Mask 0x3 covers both the sticker-change bit and the full-invalidate bit; if neither is set,
    // no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null sticker, selected stays false, so the grey uncheck drawable is shown
                // and the name and URL are passed as null.
                if (sticker != null) {
                    // read sticker.selected
                    sticker1 = sticker.isSelected();
                    // read sticker.imageUrl
                    imageUrl = sticker.getImageUrl();
                    // read sticker.name
                    name = sticker.getName();
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(sticker1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read sticker.selected ? @drawable/ic_check_green : @drawable/ic_uncheck_grey
        checkIconAndroidDrawableIcCheckGreenCheckIconAndroidDrawableIcUncheckGrey = sticker1 ? AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.ic_check_green) : AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.ic_uncheck_grey);
    }
    // Example: setSticker with a selected sticker sets 0x1, so this branch gives the check icon
    // ic_check_green, the image the sticker's URL and the text its name.
    if ((dirtyFlags & 0x3L) != 0) {

        ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconAndroidDrawableIcCheckGreenCheckIconAndroidDrawableIcUncheckGrey);
        // The URL is null when no sticker is set, and 8 is passed along with it on every bind.
        ImageViewBindingsKt.loadImageWithRadius(this.stickerImage, imageUrl, 8);
        TextViewBindingAdapter.setText(this.nameText, name);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
