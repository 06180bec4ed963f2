/*
 * Binds the success screen layout to a DorbeTorSuccessViewModel and routes taps on its action
 * button to the view model's requestClose. The constructor maps the views, clears their tags and
 * creates one click listener that calls back into onClick. executeBindings attaches that listener
 * on a full refresh. Setting a view model only marks a change, because onClick reads the current
 * view model at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.truemoneypayment.ui.success.DorbeTorSuccessViewModel;

@SuppressWarnings({"unchecked","deprecation"})
public class DorbeTorSuccessBinding extends FragmentDorbeTorSuccessBinding implements BindingClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids of the logo, title and description views, mapped to slots in the five-element binding
    // array; slots 0 and 1 hold the root frame and a Button passed to the superclass.
    sViewsWithIds.put(R.id.logoImageView, 2);
    sViewsWithIds.put(R.id.titleTextView, 3);
    sViewsWithIds.put(R.id.descriptionTextView, 4);
  }

  private long mDirtyFlags = -1L;

  private final FrameLayout rootFrame;
  private final android.view.View.OnClickListener clickListener;

  public DorbeTorSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DorbeTorSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[4], (Button) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
    this.actionButton.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new BindingClickListener(this, 1);
    invalidateAll();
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
      // Sets only the refresh bit, which is the bit executeBindings checks before attaching the
      // click listener.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable DorbeTorSuccessViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 1 records the new view model. No view reads it directly, so the rebind requested below
      // changes nothing on screen.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public final void onClick(int switcher, View callbackArg_0) {
    // viewModel
    DorbeTorSuccessViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // With no view model set, a tap is ignored instead of throwing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.requestClose();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after invalidateAll the flags are 2, so the listener is set. After only
    // setViewModel they are 1, and 1 & 2 is 0, so the listener already set stays in place.
    if ((dirtyFlags & 2L) != 0) {
      this.actionButton.setOnClickListener(this.clickListener);
    }
  }
}
