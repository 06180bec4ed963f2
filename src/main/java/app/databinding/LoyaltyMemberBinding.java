/*
 * Abstract base binding for the loyalty-member screen. Its constructor keeps the toolbar and
 * header include bindings, the member list, the title text and the progress bar as public final
 * fields. The static inflate methods build the layout and return its binding typed as this class,
 * so callers reach the views through these fields. No variables are declared, so callers fill the
 * views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public abstract class LoyaltyMemberBinding extends ViewDataBinding {
  @NonNull
  public final AbstractCardActionBinding toolbarBinding;

  @NonNull
  public final MaterialCardBinding headerBinding;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Arguments are positional; two TextView-compatible or same-typed views swapped by a subclass
   * would still compile but bind the wrong view.
   */
  protected LoyaltyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractCardActionBinding toolbarBinding, MaterialCardBinding headerBinding,
      Guideline bodyCardGuideline, RecyclerView memberList, TextView titleText,
      ProgressBar progressBar, Guideline toolbarGuideline) {
    // The superclass must be set up first, as Java requires, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.headerBinding = headerBinding;
    this.memberList = memberList;
    this.titleText = titleText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LoyaltyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the binding for this layout id; its class must extend this one, or
    // the caller's use of the result fails with a cast error.
    return ViewDataBinding.<LoyaltyMemberBinding>inflateInternal(
        inflater, R.layout.fragment_loyalty_member, root, attachToRoot, component);
  }
}
