/*
 * Shows one CalleTro entry as a brand image, a discount title and a price description, and builds
 * both strings from string resources. setCalleTro stores the item, sets dirty bit 2 and schedules
 * a rebind, while invalidateAll sets bit 4. executeBindings copies and clears the flags under the
 * lock, then rebuilds all three views whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.binding.ImageViewBindingsKt;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.entity.Brand;
import com.lanlenia.android.common.entity.CalleTro;

/**
 * Binds one CalleTro into the image, discount title and price description views.
 */
public class CalleTroBinding extends DriverViewHolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by ID get indices 4 to 6. Indices 1 to 3 are the tagged views that receive bound
    // values and index 0 is the root, so the mapped array has 7 slots.
    sViewsWithIds.put(R.id.itemListHtmlTextView, 4);
    sViewsWithIds.put(R.id.titleDiscountTextView, 5);
    sViewsWithIds.put(R.id.priceTitleTextView, 6);
  }
  // 2: brand order changed, 4: full rebind
  private long mDirtyFlags = -1;

  private final LinearLayout rootLayout;
  public CalleTroBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CalleTroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.lanlenia.PizzaWebView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The tags on the bound views and on the root layout are cleared once mapping has used them.
    this.rootLayout.setTag(null);
    this.descriptionView.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void setCalleTro(CalleTro calleTro) {
    // The item is stored before the flag is raised, so the rebind this call schedules reads this
    // item.
    this.calleTro = calleTro;
    synchronized(this) {
        mDirtyFlags |= 2;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CalleTro calleTro = this.calleTro;
    String imageUrl = null;
    // Mask 6 covers bit 2 from setCalleTro and bit 4 from invalidateAll. For example, the
    // constructor leaves the flags at 4, and 4 & 6 = 4, so the first pass binds everything.
    long calleTroDirty = dirtyFlags & 6L;
    String priceText;
    String discountText;
    if (calleTroDirty != 0) {
      Brand brand;
      int discountAmount;
      String formattedPrice;
      if (calleTro != null) {
        brand = calleTro.getBrand();
        discountAmount = calleTro.getDiscountAmount();
        formattedPrice = calleTro.getFormattedPrice();
      } else {
        brand = null;
        formattedPrice = null;
        discountAmount = 0;
      }
      if (brand != null) {
        imageUrl = brand.getImageURL();
      }
      // The discount is passed to the format string as text, in the plain decimal form from
      // Integer.toString; for example, 15 becomes "15".
      String discountAmountText = Integer.toString(discountAmount);
      priceText = descriptionView.getResources().getString(R.string.bogo_pizza_price, formattedPrice);
      discountText = titleView.getResources().getString(R.string.label_discount_value, discountAmountText);
    } else {
      discountText = null;
      priceText = null;
    }
    // The views are touched only when an item change or a full rebind is pending; otherwise they
    // keep their previous contents.
    if (calleTroDirty != 0) {
      ImageViewBindingsKt.loadImage(imageView, imageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, discountText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionView, priceText);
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
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setPosition(Integer position) {
  }

}
