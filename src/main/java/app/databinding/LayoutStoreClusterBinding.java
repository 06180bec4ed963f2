/*
 * Abstract data-binding base for a store cluster marker layout that exposes only its title text.
 * Its inflate methods always inflate without a parent, producing a detached view tree that the
 * caller places.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutStoreClusterBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  /**
   * imageView is accepted but not stored, so only titleTextView is reachable.
   */
  protected LayoutStoreClusterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutStoreClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStoreClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root's layout parameters from XML are not applied
    // by a container.
    return ViewDataBinding.<LayoutStoreClusterBinding>inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.layout_store_cluster, null, false, component);
  }
}
