/*
 * Abstract data-binding base for an inbox row: title, subtitle and time texts, a shaped image and
 * a status icon. It keeps these five view references for the implementation to fill and for
 * callers to update. The two inflate methods differ only in whether the default
 * DataBindingComponent or a supplied one is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutInboxItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final AppCompatImageView statusImageView;

  /**
   * All five views are stored, and none of them is optional.
   */
  protected LayoutInboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, TextView subtitleTextView, ShapeableImageView imageView,
      TextView timeTextView, AppCompatImageView statusImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.imageView = imageView;
    this.timeTextView = timeTextView;
    this.statusImageView = statusImageView;
  }

  @NonNull
  public static LayoutInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the DataBindingComponent from DataBindingUtil's global default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. The caller then attaches the
    // returned binding's root itself.
    return ViewDataBinding.<LayoutInboxItemBinding>inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.layout_inbox_item, root, attachToRoot, component);
  }
}
