/*
 * Abstract base for bindings built around two TextViews; its constructor forwards the component,
 * root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBindingBase extends ViewDataBinding {

  protected TextPairBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , TextView primaryText, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
