/*
 * Holds a data-bound layout's button and its LinearLayout container. A subclass supplies the
 * bindings and passes both views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaButton;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class PizzaButtonBarBinding extends ViewDataBinding {
  public final PizzaButton button;

  public final LinearLayout container;

  protected PizzaButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PizzaButton button, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
  }
}
