/*
 * Shows one product row driven by two variables, the selection flag and the product. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings later reads both
 * values, derives four strings and pushes them to the name, image, price and description views.
 * Bit 0x1 marks isSelected, 0x2 the product and 0x4 a full invalidation, so each group of views
 * refreshes only when an input it depends on changed. Flags are read and cleared under the
 * instance lock, so a setter racing a rebind either lands in this pass or leaves a bit for the
 * next.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductItemBinding extends SearchResultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // pending binding flags
  private long mDirtyFlags = -1L;

  @Override
  protected void executeBindings() {
    // Copies the flags to a local and clears them in one locked step, so bits set later survive
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Values are read after the flags are cleared; a setter that runs after this point sets a
    // fresh bit and is not lost.
    java.lang.Boolean isSelected = this.isSelected;
    com.lanlenia.android.common.entity.ProductResult product = this.product;
    java.lang.String productTitle = null;
    java.lang.String price = null;
    java.lang.String image = null;
    java.lang.String name = null;

    // Name and price use both inputs, so any of the three bits triggers them; for example, a
    // change to isSelected alone gives 0x1 & 0x7 = 1.
    if ((dirtyFlags & 0x7L) != 0) {

                // a null selection counts as false
                boolean safeUnboxIsSelected = ViewDataBinding.safeUnbox(isSelected);

                // With a null product, name and price stay null and the text views are given null.
                if (product != null) {
                    // read product.getName(isSelected)
                    name = product.getName(safeUnboxIsSelected);
                    // read product.getPrice(isSelected)
                    price = product.getPrice(safeUnboxIsSelected);
                }
    }
    // Brand and image use only the product, so the mask skips them when only isSelected changed:
    // 0x1 & 0x6 = 0.
    if ((dirtyFlags & 0x6L) != 0) {



                if (product != null) {
                    // read product.getBrandName()
                    productTitle = product.getBrandName();
                    // read product.getImagePath()
                    image = product.getImagePath();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextView, productTitle);
        // The image path, which is null when there is no product, goes to the project's loadImage
        // helper.
        common.binding.ImageViewBindingsKt.loadImage(this.productImageView, image);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPriceTextView, price);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescriptionTextView, name);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is inside both masks, 0x7 and 0x6, so a full invalidation refreshes all four
        // views.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setIsSelected(@Nullable java.lang.Boolean Selected) {

        this.isSelected = Selected;
        synchronized(this) {
            // OR keeps any bit already pending from the other setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();

  }
  @Override
  public void setProduct(@Nullable com.lanlenia.android.common.entity.ProductResult Product) {

        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();

  }

  public ProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots hold the root and four views; with no id map, slots 1 to 4 are filled only from
    // views the layout marks for binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (com.lanlenia.PizzaImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    // Each view's tag is reset to null once the view is held in a field.
    this.productNameTextView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.productImageView.setTag(null);
    this.productPriceTextView.setTag(null);
    this.productDescriptionTextView.setTag(null);
    setRootTag(root);
    // Sets bit 0x4 and requests a rebind, so the first pass fills every view even before any
    // setter runs.
    invalidateAll();
  }
}
