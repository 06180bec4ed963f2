/*
 * Keeps the promotion set screen in step with a PromotionSetViewModel. setViewModel and the two
 * LiveData change handlers record what changed as bits in dirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits and updates only the views that depend on them.
 * The price and cart-count LiveData are observed as local fields 0 and 1, while image, name,
 * description and total are read once per view-model change. Plus and minus clicks arrive in
 * onClick and go to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.promotionset.PromotionSetViewModel;

import callback.BindingClickListener;
import common.binding.ImageViewBindingsKt;

public class PromotionSetBindingImpl extends PromotionSetBinding implements BindingClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 9 to 16 of the 17-entry array are views found by id; slots 0 to 8 hold the views this
   * binding writes to.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.minorfoodgroup.one1112.one.R.id.scrollView, 9);
    sViewsWithIds.put(R.id.productTypeTextView, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
    sViewsWithIds.put(R.id.bottomDivider, 12);
    sViewsWithIds.put(R.id.priceUnitLabel, 13);
    sViewsWithIds.put(R.id.closeButton, 14);
    sViewsWithIds.put(R.id.addToCartButton, 15);
    sViewsWithIds.put(R.id.addToCartTextView, 16);
  }

  // 0x1: price changed, 0x2: cart count changed, 0x4: view model set, 0x8: invalidate all
  private long dirtyFlags = -1L;

  /**
   * Built with source id 2, for the minus button; mCallback1 below uses id 1, for the plus button.
   */
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public PromotionSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  /**
   * Reached through onFieldChange when the price LiveData in local field 0 changes; setting 0x1
   * makes the next pass redo only the total price text. Any fieldId other than 0 returns false.
   */
  private boolean onChangeViewModelPriceLiveData(LiveData<Integer> viewModelPriceLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same as the price handler but for local field 1, setting 0x2 so the next pass refreshes the
   * count text and the minus button state.
   */
  private boolean onChangeViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<Integer> viewModelCartCountLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a change by the slot number passed to updateLiveDataRegistration in executeBindings;
   * unknown ids return false.
   */
  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelPriceLiveData((LiveData<Integer>) variable, fieldId);
      case 1:
        return onChangeViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<Integer>) variable, fieldId);
    }
    return false;
  }

  /**
   * Stores the view model before marking 0x4, so the rebind that follows reads it, re-reads every
   * value and re-registers both LiveData observers.
   */
  @Override
  public void setViewModel(@Nullable PromotionSetViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  /**
   * Reads the view model at click time, so listeners attached once keep working after
   * setViewModel; with no view model the click does nothing.
   */
  @Override
  public final void onClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {
        PromotionSetViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
          viewModel.incrementCount();
        }
        break;
      }
      case 2: {
        PromotionSetViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
          viewModel.decrementCount();
        }
        break;
      }
    }
  }

  /**
   * Snapshots and clears the flags under the lock, so a change reported during this pass sets
   * fresh bits for the next one. Example: only the price changed, so the flags are 0x1; the 0xd
   * checks pass, the 0xc and 0xe checks fail, and only totalPriceTextView is written.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PromotionSetViewModel viewModel = this.viewModel;
    int descriptionVisibility = 0;
    String priceText;
    boolean minusEnabled;
    String cartCountText;
    String imageUrl;
    CharSequence description;
    String totalPriceText;
    CharSequence name;

    // 0xf covers all four bits; when none is set every value stays null and no view is written.
    if ((dirtyFlags & 0xfL) != 0) {
      // 0xc means view model set or invalidate all; these values come from plain getters, not
      // observers, so they refresh only then.
      if ((dirtyFlags & 0xcL) != 0) {
        int total;
        boolean descriptionEmpty;
        if (viewModel != null) {
          imageUrl = viewModel.getImageUrl();
          total = viewModel.getTotal();
          descriptionEmpty = viewModel.isDescriptionEmpty();
          name = viewModel.getName();
          description = viewModel.getDescription();
        } else {
          imageUrl = null;
          total = 0;
          descriptionEmpty = false;
          name = null;
          description = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
          dirtyFlags |= descriptionEmpty ? 0x20L : 0x10L;
        }
        // With no view model the total is 0 before formatting.
        priceText = this.priceTextView.getResources().getString(R.string.label_sign_thb, total);
        // An empty description hides its view; with no view model descriptionEmpty is false, so
        // the view stays visible with null text.
        descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
      } else {
        imageUrl = null;
        priceText = null;
        name = null;
        description = null;
      }
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<Integer> viewModelPriceLiveData;
        if (viewModel != null) {
          viewModelPriceLiveData = viewModel.getPriceLiveData();
        } else {
          viewModelPriceLiveData = null;
        }
        // Moves the field 0 observer to the current LiveData, or drops it when there is no view
        // model.
        updateLiveDataRegistration(0, viewModelPriceLiveData);
        Integer price = viewModelPriceLiveData != null ? viewModelPriceLiveData.getValue() : null;
        totalPriceText = this.totalPriceTextView.getResources().getString(R.string.label_sign_thb, ViewDataBinding.safeUnbox(price));
      } else {
        totalPriceText = null;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<Integer> viewModelCartCountLiveData;
        if (viewModel != null) {
          viewModelCartCountLiveData = viewModel.getCountLiveData();
        } else {
          viewModelCartCountLiveData = null;
        }
        updateLiveDataRegistration(1, viewModelCartCountLiveData);
        Integer cartCount;
        if (viewModelCartCountLiveData != null) {
          cartCount = viewModelCartCountLiveData.getValue();
        } else {
          cartCount = null;
        }
        // Worked case: count 1 gives minusEnabled false; count 3, or a missing value unboxed to 0,
        // gives true, and a missing value leaves the text null.
        int count = ViewDataBinding.safeUnbox(cartCount);
        cartCountText = cartCount != null ? cartCount.toString() : null;
        minusEnabled = count != 1;
      } else {
        minusEnabled = false;
        cartCountText = null;
      }
    } else {
      minusEnabled = false;
      description = null;
      priceText = null;
      name = null;
      cartCountText = null;
      totalPriceText = null;
      imageUrl = null;
    }

    if ((dirtyFlags & 0xcL) != 0) {
      ImageViewBindingsKt.loadImage(this.productImage, imageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, priceText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, description);
      this.descriptionTextView.setVisibility(descriptionVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextView, name);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      app.productdetail.ViewBindingAdapterKt.setButtonEnabled(this.minusImageButton, minusEnabled);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartCountTextView, cartCountText);
    }
    // The listeners are fixed objects, so they are attached only on a full invalidate, which the
    // constructor triggers.
    if ((dirtyFlags & 0x8L) != 0) {
      this.minusImageButton.setOnClickListener(mCallback2);
      this.incrementButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceTextView, totalPriceText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * 0x8 is included in every view-writing check in executeBindings, so all views are redone.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Local field count 2 matches the two LiveData slots. The bound views' tags are cleared, the
   * root is linked to this binding, the listeners are created, and invalidateAll then makes the
   * first pass write everything.
   */
  private PromotionSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[15]
        , (TextView) bindings[16]
        , (View) bindings[12]
        , (ImageButton) bindings[14]
        , (ImageView) bindings[1]
        , (ImageButton) bindings[6]
        , (ImageButton) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (NestedScrollView) bindings[9]
        , (TextView) bindings[7]
        );
    this.productImage.setTag(null);
    this.minusImageButton.setTag(null);
    this.incrementButton.setTag(null);
    this.priceTextView.setTag(null);
    this.descriptionTextView.setTag(null);
    this.productNameTextView.setTag(null);
    this.cartCountTextView.setTag(null);
    this.rootLayout.setTag(null);
    this.totalPriceTextView.setTag(null);
    setRootTag(root);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }
}
