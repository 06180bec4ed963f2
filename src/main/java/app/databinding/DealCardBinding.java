/*
 * Binds a deal card layout to a Deal: the card shows the deal's title and description and enables
 * the price view only while the deal is not redeemed. The constructor locates the views once
 * through mapBindings. Later changes are tracked as bits in mDirtyFlags. invalidateAll marks the
 * layout dirty and requests a rebind, and executeBindings copies the current deal's values into
 * the views and clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.RoundedImageView;
import com.lanlenia.android.deals.entity.Deal;

@SuppressWarnings({"unchecked","deprecation"})
public class DealCardBinding extends DealBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps view ids to their slots in the ten-element array built by mapBindings; slots 0 to 3 hold
  // the card and the other views handed to the superclass.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.exclusiveImageView, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.guidelineStart, 6);
    sViewsWithIds.put(R.id.guidelineEnd, 7);
    sViewsWithIds.put(R.id.expireTitleTextView, 8);
    sViewsWithIds.put(R.id.expireAtTextView, 9);
  }

  // All bits are set at creation, so hasPendingBindings reports true before the first pass; the
  // constructor's invalidateAll then narrows the value to 2.
  private long mDirtyFlags = -1L;

  private final CardView cardView;

  public DealCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DealCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (View) bindings[5], (RoundedImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[8], (Guideline) bindings[7], (Guideline) bindings[6], (TextView) bindings[3]);
    // These views were located through their layout tags, and the tags are cleared once the
    // references are held.
    this.dealTitle.setTag(null);
    this.dealSubtitle.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.dealPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any flagged change has not yet been applied by executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Value 2 requests a full refresh; executeBindings treats it like a change to the deal
      // because it tests the mask 3.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a change flagged while the views are being
    // updated stays set for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean dealRedeemed = null;
    java.lang.String dealTitle = null;
    java.lang.String dealDescription = null;
    boolean notRedeemed = false;
    Deal deal = this.deal;

    // Mask 3 covers bit 1 and the refresh bit 2. Example: after invalidateAll the flags are 2, and
    // 2 & 3 is 2, so the deal is read.
    if ((dirtyFlags & 3L) != 0) {
      // With no deal, title, description and dealRedeemed stay null. safeUnbox turns the null
      // Boolean into false, so notRedeemed is true and the price view is enabled.
      if (deal != null) {
        // read deal.title
        dealTitle = deal.getTitle();
        // read deal.description
        dealDescription = deal.getDescription();
        // read deal.redeemed
        dealRedeemed = deal.isRedeemed();
      }

        // read !deal.redeemed
        notRedeemed = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(dealRedeemed));
    }
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.dealTitle, dealTitle);
      TextViewBindingAdapter.setText(this.dealSubtitle, dealDescription);
      // The price view is enabled when redeemed is false or unknown, and disabled for a redeemed
      // deal.
      this.dealPrice.setEnabled(notRedeemed);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the superclass is 0, so no observable field is registered
    // and every field change returns false without a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
