/*
 * Declares the data-binding class for the pickup dialog layout and exposes its pickup button and
 * pickup text. inflate passes the default binding component to inflateWithBinder.
 * inflateWithBinder inflates dialog_pickup through ViewDataBinding and returns the binding
 * registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public abstract class DialogPickupBinding extends ViewDataBinding {
  @NonNull
  public final Button pickupButton;

  @NonNull
  public final TextView pickupTextView;

  /**
   * The image view and textView12 are accepted but not stored, so only button16 and textView42
   * become fields.
   */
  protected DialogPickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button16, ImageView imageView, TextView textView42, TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickupButton = button16;
    this.pickupTextView = textView42;
  }

  @NonNull
  public static DialogPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithBinder(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickupBinding inflateWithBinder(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // root and attachToRoot are passed straight through, so attaching follows the caller's flag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pickup, root, attachToRoot, _bindingComponent);
  }
}
