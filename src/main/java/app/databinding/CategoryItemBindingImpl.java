/*
 * Binds a Category to a card-style item layout. The constructor maps the inflated view tree into
 * an index-addressed array, passes the views to CategoryBinding and schedules a first bind.
 * executeBindings then copies the category's name, type and image URL into the views. A dirty-flag
 * bitmask records whether a rebind is pending; it is read and cleared under the instance lock, and
 * invalidateAll sets it before requesting the rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.RoundedImageView;
import com.lanlenia.android.common.entity.Category;
import common.binding.ImageViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CategoryItemBindingImpl extends CategoryBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // These views have ids but no binding expressions. Each value is the view's slot in the
        // bindings array, so menuContainer lands at index 4, which the constructor casts to
        // MaterialCardView.
        final SparseIntArray _views = viewsWithIds = new SparseIntArray();
        _views.put(R.id.menuContainer, 4);
        _views.put(R.id.menuNotAvailableLayout, 5);
        _views.put(R.id.menuNotAvailableLabel, 6);
    }

    public CategoryItemBindingImpl(final DataBindingComponent bindingComponent, final View rootView) {
        // There are seven slots. Index 0 is the root, 1 to 3 are the bound views found through
        // their tags, and 4 to 6 are the id-only views listed above.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, includes, viewsWithIds));
    }

    private CategoryItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[4], (TextView) bindings[3], (RoundedImageView) bindings[1], (TextView) bindings[6], (FrameLayout) bindings[5], (TextView) bindings[2]);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object)null);
        this.categoryName.setTag((Object)null);
        this.categoryImage.setTag((Object)null);
        this.categoryBadge.setTag((Object)null);
        this.setRootTag(root);
        // This must run after every view reference is assigned, because the rebind it requests
        // ends in executeBindings, which writes to those views.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are snapshotted and cleared in one locked step. A change that arrives
            // during the bind then sets fresh flags and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Category category = this.category;
        String stringName = null;
        String type = null;
        String stringImageUrl = null;
        // The mask 0x3 covers the two lowest bits. invalidateAll sets 2, so the first pass always
        // enters this branch.
        final long dirtyFlagsForCategory = dirtyFlags & 0x3L;
        if (dirtyFlagsForCategory != 0L) {
            // A null category leaves all three strings null. That blanks both texts and passes a
            // null URL to loadImage.
            if (category != null) {
                stringName = category.getName();
                type = category.getType();
                stringImageUrl = category.getImageUrl();
            }
        }
        if (dirtyFlagsForCategory != 0L) {
            TextViewBindingAdapter.setText(this.categoryName, stringName);
            ImageViewBindingsKt.loadImage(this.categoryImage, stringImageUrl);
            TextViewBindingAdapter.setText(this.categoryBadge, type);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false means no observable field is tracked. Changes made inside a Category
        // reach the views only after an explicit invalidation.
        return false;
    }
}
