/*
 * Holds the confirm button and the title and message text views of an alert dialog layout, and
 * inflates that layout without a parent. The instance comes from ViewDataBinding.inflateInternal,
 * so callers get the concrete binding typed as this abstract class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public abstract class DialogAppAlertBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final TextView titleTextView;

  public final TextView messageTextView;

  protected DialogAppAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView titleTextView, TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleTextView = titleTextView;
    this.messageTextView = messageTextView;
  }

  public static DialogAppAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppAlertBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and a false attach flag leave the returned root detached, so the caller
    // decides where it is placed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_alert, null, false, component);
  }
}
