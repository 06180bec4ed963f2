/*
 * Gives typed access to the left button, right button and title of the view_app_bar layout,
 * inflated through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public abstract class ViewAppBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView title;

  /**
   * Stores the three views in the order given; the superclass keeps the root view.
   */
  protected ViewAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftButton, ImageView rightButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.title = title;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with no parent and attachToRoot false, so the caller must add the returned
   * root to a container itself.
   */
  @NonNull
  @Deprecated
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_app_bar, null, false, component);
  }
}
