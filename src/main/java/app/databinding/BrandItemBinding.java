/*
 * Binds a brand list item: the brand's app image URL is loaded into the logo view and its name is
 * set on the title, driven by a word of dirty flags. setBrand sets bit 0x1 and requests a rebind,
 * and invalidateAll sets the flags to 2. executeBindings takes and clears the flags under the
 * object lock, then re-applies both views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.entity.Brand;

import androidx.databinding.adapters.TextViewBindingAdapter;
import common.binding.ImageViewBindingsKt;

public class BrandItemBinding extends BrandItemsHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by ID into fixed slots of the bindings
        // array: divider into 3 and removeAllTextView into 4. Slot 0 is the root and slots 1 and 2
        // are the logo and title, which is why five slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.removeAllTextView, 4);
    }
    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public BrandItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }
    private BrandItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (ImageView) _bindings[1]
            , (TextView) _bindings[2]
            , (View) _bindings[3]
            , (TextView) _bindings[4]
            );
        // Clearing the tags that mapBindings used to find these views leaves the tags free for
        // other use.
        this.logoImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The brand is read into a local once, so both views use the same object even if setBrand
        // runs during the pass.
        final Brand brandGetter = brand;
        String local0BrandImageURL = null;
        long brandChanged = dirtyFlags & 0x3L;
        String brandName;

        // With a null brand both values stay null, so the loader gets a null URL and the title is
        // cleared. Example: after invalidateAll the flags are 2, and 2 & 0x3 = 2, so both views
        // are set even though setBrand was never called.
        if (brandChanged != 0 && brandGetter != null) {
            local0BrandImageURL = brandGetter.getAppImageUrl();
            brandName = brandGetter.getName();
        } else {
            brandName = null;
        }
        if (brandChanged != 0) {
            ImageViewBindingsKt.loadImage(this.logoImageView, local0BrandImageURL);
            TextViewBindingAdapter.setText(this.titleTextView, brandName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 falls inside the 0x3 mask in executeBindings, so a full invalidation
            // re-applies the brand views.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setBrand(com.lanlenia.android.common.entity.Brand Brand) {
        this.brand = Brand;
        synchronized(this) {
            // The bit is set under the lock, so it cannot be lost between executeBindings reading
            // the flags and clearing them. A bit set after that snapshot causes another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
