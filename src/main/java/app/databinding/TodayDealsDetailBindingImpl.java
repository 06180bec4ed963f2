/*
 * Concrete binding for the deal-detail screen. It maps 23 child ids to array slots 1 to 23 and
 * keeps the root ConstraintLayout from slot 0. The private constructor passes the other views to
 * the base class in that class's parameter order. There are no expressions, so the dirty flag only
 * records a requested rebind, which the constructor triggers last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public class TodayDealsDetailBindingImpl extends TodayDealsDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each slot number here is read by one cast in the super call below; renumbering an id means
    // updating that cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.colTodayDealsDetail, 1);
    sViewsWithIds.put(R.id.ablTodayDealsDetail, 2);
    sViewsWithIds.put(R.id.ivTodayDealsDetailHeader, 3);
    sViewsWithIds.put(R.id.ibTodayDealsDetailClose, 4);
    sViewsWithIds.put(R.id.clTodayDealsDetailTitle, 5);
    sViewsWithIds.put(R.id.tvTodayDealsDetailTitle, 6);
    sViewsWithIds.put(R.id.nsvTodayDealsDetail, 7);
    sViewsWithIds.put(R.id.sTodayDealsDetail, 8);
    sViewsWithIds.put(R.id.tvTodayDealsDescription, 9);
    sViewsWithIds.put(R.id.tvTodayDealsDetailPromoCodeLabel, 10);
    sViewsWithIds.put(R.id.tvTodayDealsDetailPromoCode, 11);
    sViewsWithIds.put(R.id.ibTodayDealsDetailCopy, 12);
    sViewsWithIds.put(R.id.gTodayDealsPromoCode, 13);
    sViewsWithIds.put(R.id.vTodayDealsLineDivider, 14);
    sViewsWithIds.put(R.id.tvTodayDealsDetailExpiryDateTitle, 15);
    sViewsWithIds.put(R.id.tvTodayDealsDetailExpiryDateText, 16);
    sViewsWithIds.put(R.id.tvTodayDealsDetailConditionsTitle, 17);
    sViewsWithIds.put(R.id.wvTodayDealsDetailConditionsDescription, 18);
    // Both the toolbar and its own close button and title get slots, separate from the header's
    // close button and title in slots 4 and 6.
    sViewsWithIds.put(R.id.tbTodayDealsDetail, 19);
    sViewsWithIds.put(R.id.ibTodayDealsDetailToolbarClose, 20);
    sViewsWithIds.put(R.id.tvTodayDealsDetailToolbarTitle, 21);
    sViewsWithIds.put(R.id.flTodayDealsDetailButton, 22);
    sViewsWithIds.put(R.id.bTodayDealsDetailButton, 23);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // pending binding flags
  private long mDirtyFlags = -1L;

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist, so running only clears the flag.
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag starts at -1, so a new binding reports pending work before its first run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      return false;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough since no variables exist.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public TodayDealsDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The length 24 covers slot 0 for the root plus the 23 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private TodayDealsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed out of numeric order to fit the base constructor: slot 2, the app bar,
      // comes first, and slot 1, the coordinator layout, fills the base root parameter.
      super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[2]
      , (android.widget.Button) bindings[23]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[22]
      , (androidx.constraintlayout.widget.Group) bindings[13]
      , (android.widget.ImageButton) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
      , (android.widget.ImageButton) bindings[20]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.core.widget.NestedScrollView) bindings[7]
      , (android.widget.Space) bindings[8]
      , (androidx.appcompat.widget.Toolbar) bindings[19]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[21]
      , (android.view.View) bindings[14]
      , (android.webkit.WebView) bindings[18]
      );
    // Slot 0 is the layout root and is a ConstraintLayout, distinct from the coordinator layout in
    // slot 1.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }
}
