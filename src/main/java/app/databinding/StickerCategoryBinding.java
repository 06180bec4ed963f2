/*
 * Binds a StickerCategory to a category tile. setCategory stores the model in mCategory, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings runs its work when
 * either bit is set: it reads the image URL and selected state, loads the URL into imageView, and
 * shows or hides the mImageView overlay. sViewsWithIds is null, so the views come from layout
 * tags: slot 0 is the FrameLayout root, slot 1 is the image given to
 * ViewholderCategoryStickerBinding, and slot 2 is the overlay.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.common.entity.pizza.StickerCategory;

import common.binding.ImageViewBindingsKt;

public class StickerCategoryBinding extends ViewholderCategoryStickerBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Null because every view is located by its binding tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private final FrameLayout mFrameLayout;
    private final ImageView mImageView;
    private long mDirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        } 
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setCategory(final StickerCategory Category) {
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property id 17 changed before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    public StickerCategoryBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private StickerCategoryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0 ,  (AppCompatImageView) bindings[1] );
        this.mFrameLayout = (FrameLayout) bindings[0];
        this.mFrameLayout.setTag(null);
        this.mImageView = (ImageView) bindings[2];
        this.mImageView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
        // Read once into a local so every step of this pass uses one reference.
        final StickerCategory category = mCategory;
        // the overlay is hidden (8 = GONE) while the category is selected
        int categorySelectedViewVISIBLEViewGONE = 0;
        String categoryImageUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            final boolean categorySelected;
            // A null category binds as unselected with a null URL, so the overlay stays visible
            // and the loader receives null.
            if (category != null) {
                categoryImageUrl = category.getImageUrl();
                categorySelected = category.isSelected();
            } else {
                categoryImageUrl = null;
                categorySelected = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (categorySelected) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (categorySelected) {
                categorySelectedViewVISIBLEViewGONE = 8;
            }
        } else {
            categoryImageUrl = null;
        }
        // For example, a selected category with URL u gives visibility 8 and loads u; after
        // setCategory(null) the overlay goes to 0 (View.VISIBLE) and null is passed as the URL.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mImageView.setVisibility(categorySelectedViewVISIBLEViewGONE);
            ImageViewBindingsKt.loadImageWithPlaceholder(this.imageView, categoryImageUrl, null);
        }
    }
    
}
