/*
 * Abstract data-binding holder for a tracking row layout. It keeps typed references to four text
 * fields, a status text and a divider view, and its two static inflate methods produce the
 * concrete binding for that layout through ViewDataBinding.inflateInternal. The concrete subclass
 * finds the views and passes them into the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public abstract class CyvoRioItemBinding extends ViewDataBinding {
  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final TextView statusTextView;

  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final TextView dateTextView;

  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final TextView timeTextView;

  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final TextView addressTextView;

  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final TextView descriptionTextView;

  @android.annotation.SuppressLint("UnusedDataBindingViewTypeInspection")
  @NonNull
  public final View divider;

  /**
   * Receives views already located by the concrete subclass. The first three arguments go to
   * ViewDataBinding, where the local field count sizes the table of observed values.
   */
  protected CyvoRioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView statusTextView, TextView dateTextView, TextView timeTextView,
      TextView addressTextView, TextView firstTimeTextView, TextView descriptionTextView,
      TextView phoneTextView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusTextView = statusTextView;
    this.dateTextView = dateTextView;
    this.timeTextView = timeTextView;
    this.addressTextView = addressTextView;
    this.descriptionTextView = descriptionTextView;
    this.divider = divider;
  }

  @NonNull
  public static CyvoRioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, or null if none was set,
    // so callers without custom binding adapters can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CyvoRioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The cast holds only if that
    // layout's binding class is this type or a subclass of it.
    return (CyvoRioItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pizza_tracking, root, attachToRoot, component)
    ;
  }
}
