/*
 * Declares the abstract base binding for the full-screen popup layout. It holds public references
 * to seven views and offers static inflate methods that build the binding from that layout
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;

public abstract class FullScreenPopupBinding extends ViewDataBinding {
    public final Button addToCartButton;
    public final ConstraintLayout rootLayout;
    public final ImageView closeButton;
    public final PizzaImageView pizzaImageView;
    public final PizzaImageView pizzaToppingImageView;
    public final TextView pizzaToppingTextView;
    public final TextView productTypeTextView;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding and stores the views
   * that a concrete subclass resolves from the layout.
   */
  protected FullScreenPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addToCartButton, ConstraintLayout rootLayout, ImageView closeButton,
      NestedScrollView scrollView, PizzaImageView pizzaImageView,
      PizzaImageView pizzaToppingImageView, TextView pizzaToppingTextView,
      TextView productTypeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.pizzaImageView = pizzaImageView;
    this.pizzaToppingImageView = pizzaToppingImageView;
    this.pizzaToppingTextView = pizzaToppingTextView;
    this.productTypeTextView = productTypeTextView;
  }

  public static FullScreenPopupBinding inflate(LayoutInflater inflater) {
    // Uses whatever default DataBindingComponent was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullScreenPopupBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root itself; the
    // cast requires that the binding created for this layout extends this class.
    return (FullScreenPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_full_screen_popup, null, false, component);
  }
}
